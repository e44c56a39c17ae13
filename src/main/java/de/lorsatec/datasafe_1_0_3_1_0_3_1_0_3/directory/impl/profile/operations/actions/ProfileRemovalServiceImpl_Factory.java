/*
 * Provides ProfileRemovalServiceImpl instances to Dagger, holding one Provider per constructor
 * dependency. There are eight in all: the same as the runtime-delegatable removal factory, minus
 * the OverridesRegistry. Providers are stored at construction and only resolved inside get(),
 * which builds a new target each time. newInstance builds the target from values supplied
 * directly.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.KeyStoreCache;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.UserProfileCache;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileRemovalServiceImpl;

import javax.inject.Provider;

public final class ProfileRemovalServiceImpl_Factory implements Factory<ProfileRemovalServiceImpl> {
  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  private final Provider<KeyStoreCache> keyStoreCacheProvider;

  private final Provider<UserProfileCache> profileCacheProvider;

  private final Provider<StorageListService> listServiceProvider;

  private final Provider<BucketAccessService> accessProvider;

  private final Provider<DFSConfig> dfsConfigProvider;

  private final Provider<StorageRemoveService> removeServiceProvider;

  private final Provider<ProfileRetrievalService> retrievalServiceProvider;

  /**
   * Keeps the providers without invoking or null-checking them; a null one fails only when get()
   * reaches it.
   */
  public ProfileRemovalServiceImpl_Factory(Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<KeyStoreCache> keyStoreCacheProvider, Provider<UserProfileCache> profileCacheProvider,
      Provider<StorageListService> listServiceProvider,
      Provider<BucketAccessService> accessProvider, Provider<DFSConfig> dfsConfigProvider,
      Provider<StorageRemoveService> removeServiceProvider,
      Provider<ProfileRetrievalService> retrievalServiceProvider) {
    this.privateKeyServiceProvider = privateKeyServiceProvider;
    this.keyStoreCacheProvider = keyStoreCacheProvider;
    this.profileCacheProvider = profileCacheProvider;
    this.listServiceProvider = listServiceProvider;
    this.accessProvider = accessProvider;
    this.dfsConfigProvider = dfsConfigProvider;
    this.removeServiceProvider = removeServiceProvider;
    this.retrievalServiceProvider = retrievalServiceProvider;
  }

  @Override
  public ProfileRemovalServiceImpl get() {
    // Each provider is asked once per call, from privateKeyServiceProvider through
    // retrievalServiceProvider. An exception from any of them aborts construction after the
    // earlier ones have run. Whether two results share caches or services depends on the
    // providers' scoping.
    return new ProfileRemovalServiceImpl(
        privateKeyServiceProvider.get(),
        keyStoreCacheProvider.get(),
        profileCacheProvider.get(),
        listServiceProvider.get(),
        accessProvider.get(),
        dfsConfigProvider.get(),
        removeServiceProvider.get(),
        retrievalServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor; the distinct provider types make a misordered call a
   * compile error.
   */
  public static ProfileRemovalServiceImpl_Factory create(Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<KeyStoreCache> keyStoreCacheProvider, Provider<UserProfileCache> profileCacheProvider,
      Provider<StorageListService> listServiceProvider,
      Provider<BucketAccessService> accessProvider, Provider<DFSConfig> dfsConfigProvider,
      Provider<StorageRemoveService> removeServiceProvider,
      Provider<ProfileRetrievalService> retrievalServiceProvider) {
    return new ProfileRemovalServiceImpl_Factory(privateKeyServiceProvider, keyStoreCacheProvider, profileCacheProvider, listServiceProvider, accessProvider, dfsConfigProvider, removeServiceProvider, retrievalServiceProvider);
  }

  /**
   * Builds the target from ready values without any provider lookup, passing them in the same
   * eight-argument order.
   */
  public static ProfileRemovalServiceImpl newInstance(PrivateKeyService privateKeyService,
      KeyStoreCache keyStoreCache, UserProfileCache profileCache, StorageListService listService,
      BucketAccessService access, DFSConfig dfsConfig, StorageRemoveService removeService,
      ProfileRetrievalService retrievalService) {
    return new ProfileRemovalServiceImpl(privateKeyService, keyStoreCache, profileCache, listService, access, dfsConfig, removeService, retrievalService);
  }
}
