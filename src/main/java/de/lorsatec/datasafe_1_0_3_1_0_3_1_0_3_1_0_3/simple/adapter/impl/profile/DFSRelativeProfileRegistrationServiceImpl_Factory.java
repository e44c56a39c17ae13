/*
 * Builds DFSRelativeProfileRegistrationServiceImpl objects for Dagger from seven providers:
 * storage and document keystore operations, bucket access, the storage check and write services, a
 * Gson serde and the DFS configuration. The providers are fixed at construction. Each get call
 * queries every provider once, in field order, and passes the results straight to the constructor,
 * so each call creates a new service. create builds the factory from providers, and newInstance
 * skips providers and takes ready objects in the same order.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.simple.adapter.impl.profile;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile.DFSRelativeProfileRegistrationServiceImpl;

import javax.inject.Provider;

public final class DFSRelativeProfileRegistrationServiceImpl_Factory implements Factory<DFSRelativeProfileRegistrationServiceImpl> {
  private final Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider;

  private final Provider<DocumentKeyStoreOperations> keyStoreOperProvider;

  private final Provider<BucketAccessService> accessProvider;

  private final Provider<StorageCheckService> checkServiceProvider;

  private final Provider<StorageWriteService> writeServiceProvider;

  private final Provider<GsonSerde> serdeProvider;

  private final Provider<DFSConfig> dfsConfigProvider;

  /**
   * Keeps the providers only and fetches nothing here, so no dependency exists until the first
   * get.
   */
  public DFSRelativeProfileRegistrationServiceImpl_Factory(
      Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<StorageCheckService> checkServiceProvider,
      Provider<StorageWriteService> writeServiceProvider, Provider<GsonSerde> serdeProvider,
      Provider<DFSConfig> dfsConfigProvider) {
    this.storageKeyStoreOperProvider = storageKeyStoreOperProvider;
    this.keyStoreOperProvider = keyStoreOperProvider;
    this.accessProvider = accessProvider;
    this.checkServiceProvider = checkServiceProvider;
    this.writeServiceProvider = writeServiceProvider;
    this.serdeProvider = serdeProvider;
    this.dfsConfigProvider = dfsConfigProvider;
  }

  @Override
  public DFSRelativeProfileRegistrationServiceImpl get() {
    // Each provider is queried exactly once per get, from left to right. If any provider throws,
    // no service is built and the exception reaches the caller. All seven types are distinct, so
    // misplacing an argument fails to compile rather than miswiring silently.
    return new DFSRelativeProfileRegistrationServiceImpl(
        storageKeyStoreOperProvider.get(), keyStoreOperProvider.get(), accessProvider.get(), checkServiceProvider.get(), writeServiceProvider.get(), serdeProvider.get(), dfsConfigProvider.get());
  }

  /**
   * Static entry for wiring the factory; it adds nothing beyond the constructor and keeps the same
   * seven-provider order.
   */
  public static DFSRelativeProfileRegistrationServiceImpl_Factory create(
      Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<StorageCheckService> checkServiceProvider,
      Provider<StorageWriteService> writeServiceProvider, Provider<GsonSerde> serdeProvider,
      Provider<DFSConfig> dfsConfigProvider) {
    return new DFSRelativeProfileRegistrationServiceImpl_Factory(storageKeyStoreOperProvider, keyStoreOperProvider, accessProvider, checkServiceProvider, writeServiceProvider, serdeProvider, dfsConfigProvider);
  }

  /**
   * Builds the service from ready dependencies in the constructor's order, for callers that
   * already hold all seven and need no providers.
   */
  public static DFSRelativeProfileRegistrationServiceImpl newInstance(
      StorageKeyStoreOperations storageKeyStoreOper, DocumentKeyStoreOperations keyStoreOper,
      BucketAccessService access, StorageCheckService checkService,
      StorageWriteService writeService, GsonSerde serde, DFSConfig dfsConfig) {
    return new DFSRelativeProfileRegistrationServiceImpl(storageKeyStoreOper, keyStoreOper, access, checkService, writeService, serde, dfsConfig);
  }
}
