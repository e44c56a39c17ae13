/*
 * Dagger factory for DFSRelativeProfileRemovalServiceImpl. It collects providers for private keys,
 * a keystore cache, storage listing and removal, bucket access, DFS configuration and profile
 * retrieval. A call to get() resolves each provider once and builds a new removal service. Static
 * create and newInstance let component code build either the factory from providers or the service
 * from resolved objects.
 */
package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.KeyStoreCache;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;

import javax.inject.Provider;

public final class DFSRelativeProfileRemovalServiceImpl_Factory implements Factory<DFSRelativeProfileRemovalServiceImpl> {
  /**
   * Seven providers, one per constructor parameter, in the constructor's order; the factory only
   * forwards them and never changes them after construction.
   */
  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  private final Provider<KeyStoreCache> keyStoreCacheProvider;

  private final Provider<StorageListService> listServiceProvider;

  private final Provider<BucketAccessService> accessProvider;

  private final Provider<DFSConfig> dfsConfigProvider;

  private final Provider<StorageRemoveService> removeServiceProvider;

  private final Provider<ProfileRetrievalService> retrievalServiceProvider;

  public DFSRelativeProfileRemovalServiceImpl_Factory(
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<KeyStoreCache> keyStoreCacheProvider,
      Provider<StorageListService> listServiceProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<DFSConfig> dfsConfigProvider,
      Provider<StorageRemoveService> removeServiceProvider,
      Provider<ProfileRetrievalService> retrievalServiceProvider) {
    this.privateKeyServiceProvider = privateKeyServiceProvider;
    this.keyStoreCacheProvider = keyStoreCacheProvider;
    this.listServiceProvider = listServiceProvider;
    this.accessProvider = accessProvider;
    this.dfsConfigProvider = dfsConfigProvider;
    this.removeServiceProvider = removeServiceProvider;
    this.retrievalServiceProvider = retrievalServiceProvider;
  }

  @Override
  public DFSRelativeProfileRemovalServiceImpl get() {
    // The provider calls run in argument order, starting with privateKeyServiceProvider and ending
    // with retrievalServiceProvider. Each call yields a new service, and no dependency resolved
    // here is shared with a later get().
    return new DFSRelativeProfileRemovalServiceImpl(
        privateKeyServiceProvider.get(),
        keyStoreCacheProvider.get(),
        listServiceProvider.get(),
        accessProvider.get(),
        dfsConfigProvider.get(),
        removeServiceProvider.get(),
        retrievalServiceProvider.get());
  }

  /**
   * Creates a factory around the given providers; nothing is resolved until get() is called.
   */
  public static DFSRelativeProfileRemovalServiceImpl_Factory create(
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<KeyStoreCache> keyStoreCacheProvider,
      Provider<StorageListService> listServiceProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<DFSConfig> dfsConfigProvider,
      Provider<StorageRemoveService> removeServiceProvider,
      Provider<ProfileRetrievalService> retrievalServiceProvider) {
    return new DFSRelativeProfileRemovalServiceImpl_Factory(privateKeyServiceProvider, keyStoreCacheProvider, listServiceProvider, accessProvider, dfsConfigProvider, removeServiceProvider, retrievalServiceProvider);
  }

  /**
   * Builds the removal service from objects the caller already resolved, bypassing providers
   * completely; the parameters line up one-to-one with the constructor.
   */
  public static DFSRelativeProfileRemovalServiceImpl newInstance(
      PrivateKeyService privateKeyService, KeyStoreCache keyStoreCache,
      StorageListService listService, BucketAccessService access, DFSConfig dfsConfig,
      StorageRemoveService removeService, ProfileRetrievalService retrievalService) {
    return new DFSRelativeProfileRemovalServiceImpl(privateKeyService, keyStoreCache, listService, access, dfsConfig, removeService, retrievalService);
  }
}
