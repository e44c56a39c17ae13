/*
 * Makes ProfileRetrievalServiceImplRuntimeDelegatable objects for Dagger from seven providers.
 * They supply an OverridesRegistry, the DFS configuration, the read and check storage services,
 * bucket access, the Gson serde and a UserProfileCache. Providers are held unresolved until get(),
 * which asks each for a value and constructs a new target. newInstance accepts the seven values
 * directly.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.UserProfileCache;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileRetrievalServiceImplRuntimeDelegatable;

import javax.inject.Provider;

public final class ProfileRetrievalServiceImplRuntimeDelegatable_Factory implements Factory<ProfileRetrievalServiceImplRuntimeDelegatable> {
  /**
   * Listed first to match the target constructor's first parameter.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<DFSConfig> dfsConfigProvider;

  private final Provider<StorageReadService> readServiceProvider;

  private final Provider<StorageCheckService> checkServiceProvider;

  private final Provider<BucketAccessService> accessProvider;

  private final Provider<GsonSerde> serdeProvider;

  private final Provider<UserProfileCache> userProfileCacheProvider;

  /**
   * Assignment only; a null provider is not detected until get() calls it.
   */
  public ProfileRetrievalServiceImplRuntimeDelegatable_Factory(Provider<OverridesRegistry> contextProvider,
      Provider<DFSConfig> dfsConfigProvider, Provider<StorageReadService> readServiceProvider,
      Provider<StorageCheckService> checkServiceProvider,
      Provider<BucketAccessService> accessProvider, Provider<GsonSerde> serdeProvider,
      Provider<UserProfileCache> userProfileCacheProvider) {
    this.contextProvider = contextProvider;
    this.dfsConfigProvider = dfsConfigProvider;
    this.readServiceProvider = readServiceProvider;
    this.checkServiceProvider = checkServiceProvider;
    this.accessProvider = accessProvider;
    this.serdeProvider = serdeProvider;
    this.userProfileCacheProvider = userProfileCacheProvider;
  }

  @Override
  public ProfileRetrievalServiceImplRuntimeDelegatable get() {
    // Left-to-right evaluation asks the registry provider first and userProfileCacheProvider last,
    // so if readServiceProvider.get() throws, the registry and config providers have already been
    // called. Distinct parameter types turn any reordering into a compile error.
    return new ProfileRetrievalServiceImplRuntimeDelegatable(
        contextProvider.get(),
        dfsConfigProvider.get(),
        readServiceProvider.get(),
        checkServiceProvider.get(),
        accessProvider.get(),
        serdeProvider.get(),
        userProfileCacheProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical parameter order.
   */
  public static ProfileRetrievalServiceImplRuntimeDelegatable_Factory create(Provider<OverridesRegistry> contextProvider,
      Provider<DFSConfig> dfsConfigProvider, Provider<StorageReadService> readServiceProvider,
      Provider<StorageCheckService> checkServiceProvider,
      Provider<BucketAccessService> accessProvider, Provider<GsonSerde> serdeProvider,
      Provider<UserProfileCache> userProfileCacheProvider) {
    return new ProfileRetrievalServiceImplRuntimeDelegatable_Factory(contextProvider, dfsConfigProvider, readServiceProvider, checkServiceProvider, accessProvider, serdeProvider, userProfileCacheProvider);
  }

  /**
   * Builds the target straight from supplied values, with no provider calls, giving one new object
   * per call.
   */
  public static ProfileRetrievalServiceImplRuntimeDelegatable newInstance(OverridesRegistry context,
      DFSConfig dfsConfig, StorageReadService readService, StorageCheckService checkService,
      BucketAccessService access, GsonSerde serde, UserProfileCache userProfileCache) {
    return new ProfileRetrievalServiceImplRuntimeDelegatable(context, dfsConfig, readService, checkService, access, serde, userProfileCache);
  }
}
