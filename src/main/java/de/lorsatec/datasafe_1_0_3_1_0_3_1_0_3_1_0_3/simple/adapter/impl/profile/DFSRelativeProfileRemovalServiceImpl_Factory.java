/*
 * Creates DFSRelativeProfileRemovalServiceImpl objects for Dagger from seven providers: the
 * private key service, the keystore cache, the storage list and remove services, bucket access,
 * the DFS configuration and the profile retrieval service. The constructor only stores the
 * providers. Every get call queries all seven in field order and builds a fresh service with the
 * results. create wraps the same providers, and newInstance accepts ready dependencies in that
 * order.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.simple.adapter.impl.profile;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.KeyStoreCache;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile.DFSRelativeProfileRemovalServiceImpl;

import javax.inject.Provider;

public final class DFSRelativeProfileRemovalServiceImpl_Factory implements Factory<DFSRelativeProfileRemovalServiceImpl> {
  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  private final Provider<KeyStoreCache> keyStoreCacheProvider;

  private final Provider<StorageListService> listServiceProvider;

  private final Provider<BucketAccessService> accessProvider;

  private final Provider<DFSConfig> dfsConfigProvider;

  private final Provider<StorageRemoveService> removeServiceProvider;

  private final Provider<ProfileRetrievalService> retrievalServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created before the first get.
   */
  public DFSRelativeProfileRemovalServiceImpl_Factory(
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<KeyStoreCache> keyStoreCacheProvider,
      Provider<StorageListService> listServiceProvider,
      Provider<BucketAccessService> accessProvider, Provider<DFSConfig> dfsConfigProvider,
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
    // Arguments follow the order of the removal service constructor. Each provider is asked once
    // per call, so a provider that throws stops construction before the service exists.
    return new DFSRelativeProfileRemovalServiceImpl(
        privateKeyServiceProvider.get(), keyStoreCacheProvider.get(), listServiceProvider.get(), accessProvider.get(), dfsConfigProvider.get(), removeServiceProvider.get(), retrievalServiceProvider.get());
  }

  /**
   * Static entry for wiring the factory; it adds nothing beyond the constructor.
   */
  public static DFSRelativeProfileRemovalServiceImpl_Factory create(
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<KeyStoreCache> keyStoreCacheProvider,
      Provider<StorageListService> listServiceProvider,
      Provider<BucketAccessService> accessProvider, Provider<DFSConfig> dfsConfigProvider,
      Provider<StorageRemoveService> removeServiceProvider,
      Provider<ProfileRetrievalService> retrievalServiceProvider) {
    return new DFSRelativeProfileRemovalServiceImpl_Factory(privateKeyServiceProvider, keyStoreCacheProvider, listServiceProvider, accessProvider, dfsConfigProvider, removeServiceProvider, retrievalServiceProvider);
  }

  /**
   * Builds the service directly from supplied objects and bypasses the providers, for callers that
   * already hold every dependency.
   */
  public static DFSRelativeProfileRemovalServiceImpl newInstance(
      PrivateKeyService privateKeyService, KeyStoreCache keyStoreCache,
      StorageListService listService, BucketAccessService access, DFSConfig dfsConfig,
      StorageRemoveService removeService, ProfileRetrievalService retrievalService) {
    return new DFSRelativeProfileRemovalServiceImpl(privateKeyService, keyStoreCache, listService, access, dfsConfig, removeService, retrievalService);
  }
}
