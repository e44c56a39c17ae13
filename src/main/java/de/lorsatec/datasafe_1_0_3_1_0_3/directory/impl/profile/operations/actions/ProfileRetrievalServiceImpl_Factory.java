/*
 * Builds ProfileRetrievalServiceImpl instances under Dagger's Factory contract. Six javax.inject
 * providers are stored at construction time, and each call to get() asks every provider for a
 * value and passes the six results to the service constructor. create is the static way to build a
 * factory from providers. newInstance skips providers entirely and takes dependencies that are
 * already built.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.directory.impl.profile.operations.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.UserProfileCache;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileRetrievalServiceImpl;

import javax.inject.Provider;

public final class ProfileRetrievalServiceImpl_Factory implements Factory<ProfileRetrievalServiceImpl> {
  private final Provider<DFSConfig> dfsConfigProvider;

  private final Provider<StorageReadService> readServiceProvider;

  private final Provider<StorageCheckService> checkServiceProvider;

  private final Provider<BucketAccessService> accessProvider;

  private final Provider<GsonSerde> serdeProvider;

  private final Provider<UserProfileCache> userProfileCacheProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved yet. A null
   * provider is not rejected here and only fails with a NullPointerException when get() first
   * dereferences it.
   */
  public ProfileRetrievalServiceImpl_Factory(
      Provider<DFSConfig> dfsConfigProvider,
      Provider<StorageReadService> readServiceProvider,
      Provider<StorageCheckService> checkServiceProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<GsonSerde> serdeProvider,
      Provider<UserProfileCache> userProfileCacheProvider) {
    this.dfsConfigProvider = dfsConfigProvider;
    this.readServiceProvider = readServiceProvider;
    this.checkServiceProvider = checkServiceProvider;
    this.accessProvider = accessProvider;
    this.serdeProvider = serdeProvider;
    this.userProfileCacheProvider = userProfileCacheProvider;
  }

  @Override
  public ProfileRetrievalServiceImpl get() {
    // Java evaluates arguments left to right, so the configuration provider is asked first and the
    // profile cache last. Every call resolves all six again, so whether two returned services
    // share a cache or reader depends on how the providers scope their values. All six parameter
    // types differ, so swapping two arguments would fail to compile rather than mismatch silently.
    return new ProfileRetrievalServiceImpl(
        dfsConfigProvider.get(),
        readServiceProvider.get(),
        checkServiceProvider.get(),
        accessProvider.get(),
        serdeProvider.get(),
        userProfileCacheProvider.get());
  }

  public static ProfileRetrievalServiceImpl_Factory create(
      Provider<DFSConfig> dfsConfigProvider,
      Provider<StorageReadService> readServiceProvider,
      Provider<StorageCheckService> checkServiceProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<GsonSerde> serdeProvider,
      Provider<UserProfileCache> userProfileCacheProvider) {
    return new ProfileRetrievalServiceImpl_Factory(
        dfsConfigProvider,
        readServiceProvider,
        checkServiceProvider,
        accessProvider,
        serdeProvider,
        userProfileCacheProvider);
  }

  /**
   * Constructs the service straight from concrete dependencies without consulting any provider.
   * This suits callers that already hold the six values and would otherwise need to wrap each one
   * in a Provider.
   */
  public static ProfileRetrievalServiceImpl newInstance(
      DFSConfig dfsConfig,
      StorageReadService readService,
      StorageCheckService checkService,
      BucketAccessService access,
      GsonSerde serde,
      UserProfileCache userProfileCache) {
    return new ProfileRetrievalServiceImpl(
        dfsConfig,
        readService,
        checkService,
        access,
        serde,
        userProfileCache);
  }
}
