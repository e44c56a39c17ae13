/*
 * Builds ProfileStoreService objects from a GsonSerde, a user profile cache, a DFSConfig, bucket
 * access and a storage write service. The providers are stored at construction or through create
 * and resolved only in get(), which passes their values to the constructor in order. newInstance
 * builds the same service from objects supplied directly.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.UserProfileCache;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileStoreService;

import javax.inject.Provider;

public final class ProfileStoreService_Factory implements Factory<ProfileStoreService> {
  /**
   * All five provider fields are final and set only in the constructor. A null provider is not
   * rejected there; it fails with a NullPointerException once get() calls it.
   */
  private final Provider<GsonSerde> serdeProvider;

  private final Provider<UserProfileCache> profileCacheProvider;

  private final Provider<DFSConfig> dfsConfigProvider;

  private final Provider<BucketAccessService> accessProvider;

  private final Provider<StorageWriteService> writeServiceProvider;

  public ProfileStoreService_Factory(
      Provider<GsonSerde> serdeProvider,
      Provider<UserProfileCache> profileCacheProvider,
      Provider<DFSConfig> dfsConfigProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<StorageWriteService> writeServiceProvider) {
    this.serdeProvider = serdeProvider;
    this.profileCacheProvider = profileCacheProvider;
    this.dfsConfigProvider = dfsConfigProvider;
    this.accessProvider = accessProvider;
    this.writeServiceProvider = writeServiceProvider;
  }

  @Override
  public ProfileStoreService get() {
    // Each call returns a new ProfileStoreService and asks every provider again, in the order
    // shown. The factory keeps neither the service nor the dependencies it obtained.
    return new ProfileStoreService(
        serdeProvider.get(),
        profileCacheProvider.get(),
        dfsConfigProvider.get(),
        accessProvider.get(),
        writeServiceProvider.get());
  }

  /**
   * Does the same as the constructor; no provider is called until get().
   */
  public static ProfileStoreService_Factory create(
      Provider<GsonSerde> serdeProvider,
      Provider<UserProfileCache> profileCacheProvider,
      Provider<DFSConfig> dfsConfigProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<StorageWriteService> writeServiceProvider) {
    return new ProfileStoreService_Factory(serdeProvider, profileCacheProvider, dfsConfigProvider, accessProvider, writeServiceProvider);
  }

  /** Proxies {@link ProfileStoreService#ProfileStoreService(GsonSerde, UserProfileCache, DFSConfig, BucketAccessService, StorageWriteService)}. */
  public static ProfileStoreService newInstance(GsonSerde serde, UserProfileCache profileCache, DFSConfig dfsConfig, BucketAccessService access, StorageWriteService writeService) {
    return new ProfileStoreService(serde, profileCache, dfsConfig, access, writeService);
  }
}
