/*
 * Dagger factory for DFSRelativeProfileRetrievalServiceImpl. It keeps providers for the DFS
 * configuration, storage checks and bucket access. get() resolves them in that order and builds a
 * fresh retrieval service each time. newInstance does the same from objects already in hand.
 */
package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;

import javax.inject.Provider;

public final class DFSRelativeProfileRetrievalServiceImpl_Factory implements Factory<DFSRelativeProfileRetrievalServiceImpl> {
  private final Provider<DFSConfig> dfsConfigProvider;

  private final Provider<StorageCheckService> checkServiceProvider;

  private final Provider<BucketAccessService> accessProvider;

  public DFSRelativeProfileRetrievalServiceImpl_Factory(
      Provider<DFSConfig> dfsConfigProvider,
      Provider<StorageCheckService> checkServiceProvider,
      Provider<BucketAccessService> accessProvider) {
    this.dfsConfigProvider = dfsConfigProvider;
    this.checkServiceProvider = checkServiceProvider;
    this.accessProvider = accessProvider;
  }

  @Override
  public DFSRelativeProfileRetrievalServiceImpl get() {
    // Three provider lookups per call, dfsConfig first; an exception from any of them prevents
    // construction.
    return new DFSRelativeProfileRetrievalServiceImpl(
        dfsConfigProvider.get(), checkServiceProvider.get(), accessProvider.get());
  }

  public static DFSRelativeProfileRetrievalServiceImpl_Factory create(
      Provider<DFSConfig> dfsConfigProvider,
      Provider<StorageCheckService> checkServiceProvider,
      Provider<BucketAccessService> accessProvider) {
    return new DFSRelativeProfileRetrievalServiceImpl_Factory(dfsConfigProvider, checkServiceProvider, accessProvider);
  }

  /**
   * Direct construction path for callers that resolved the three dependencies themselves.
   */
  public static DFSRelativeProfileRetrievalServiceImpl newInstance(DFSConfig dfsConfig,
      StorageCheckService checkService, BucketAccessService access) {
    return new DFSRelativeProfileRetrievalServiceImpl(dfsConfig, checkService, access);
  }
}
