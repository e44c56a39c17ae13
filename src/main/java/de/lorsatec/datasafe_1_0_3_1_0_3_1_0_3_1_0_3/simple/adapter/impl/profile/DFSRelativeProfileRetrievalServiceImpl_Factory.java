/*
 * Produces DFSRelativeProfileRetrievalServiceImpl objects for Dagger from three providers: the DFS
 * configuration, the storage check service and bucket access. get queries them in that order and
 * builds a new service each time. create wraps providers into a factory, and newInstance takes the
 * three objects directly.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.simple.adapter.impl.profile;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile.DFSRelativeProfileRetrievalServiceImpl;

import javax.inject.Provider;

public final class DFSRelativeProfileRetrievalServiceImpl_Factory implements Factory<DFSRelativeProfileRetrievalServiceImpl> {
  private final Provider<DFSConfig> dfsConfigProvider;

  private final Provider<StorageCheckService> checkServiceProvider;

  private final Provider<BucketAccessService> accessProvider;

  public DFSRelativeProfileRetrievalServiceImpl_Factory(Provider<DFSConfig> dfsConfigProvider,
      Provider<StorageCheckService> checkServiceProvider,
      Provider<BucketAccessService> accessProvider) {
    this.dfsConfigProvider = dfsConfigProvider;
    this.checkServiceProvider = checkServiceProvider;
    this.accessProvider = accessProvider;
  }

  @Override
  public DFSRelativeProfileRetrievalServiceImpl get() {
    // Each of the three providers is called once per get, so every call creates a new service
    // instance, even if the providers hand back shared objects.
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
   * The parameters keep the constructor's order: configuration first, then the check service, then
   * bucket access.
   */
  public static DFSRelativeProfileRetrievalServiceImpl newInstance(DFSConfig dfsConfig,
      StorageCheckService checkService, BucketAccessService access) {
    return new DFSRelativeProfileRetrievalServiceImpl(dfsConfig, checkService, access);
  }
}
