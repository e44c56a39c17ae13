/*
 * Dagger factory for DFSRelativeProfileRegistrationServiceImpl. It stores seven providers covering
 * both keystore operation kinds, bucket access, storage checks and writes, Gson serialization and
 * the DFS configuration. Each get() resolves all seven and passes them straight to the
 * constructor. The providers resolve once per call and the factory keeps no state beyond the
 * provider references.
 */
package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;

import javax.inject.Provider;

public final class DFSRelativeProfileRegistrationServiceImpl_Factory implements Factory<DFSRelativeProfileRegistrationServiceImpl> {
  /**
   * Field and parameter order here mirrors the target constructor; reordering providers of
   * distinct types would not compile, so the order is kept in step with the constructor signature.
   */
  private final Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider;

  private final Provider<DocumentKeyStoreOperations> keyStoreOperProvider;

  private final Provider<BucketAccessService> accessProvider;

  private final Provider<StorageCheckService> checkServiceProvider;

  private final Provider<StorageWriteService> writeServiceProvider;

  private final Provider<GsonSerde> serdeProvider;

  private final Provider<DFSConfig> dfsConfigProvider;

  public DFSRelativeProfileRegistrationServiceImpl_Factory(
      Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<StorageCheckService> checkServiceProvider,
      Provider<StorageWriteService> writeServiceProvider,
      Provider<GsonSerde> serdeProvider,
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
    // Providers are resolved left to right, from storage keystore operations through to the DFS
    // config, and a fresh service object is built on each call. If any provider throws, no
    // instance is created and the exception reaches the caller.
    return new DFSRelativeProfileRegistrationServiceImpl(
        storageKeyStoreOperProvider.get(),
        keyStoreOperProvider.get(),
        accessProvider.get(),
        checkServiceProvider.get(),
        writeServiceProvider.get(),
        serdeProvider.get(),
        dfsConfigProvider.get());
  }

  /**
   * Static entry point used by component code to wire providers without calling the constructor
   * directly; it adds no checks or caching.
   */
  public static DFSRelativeProfileRegistrationServiceImpl_Factory create(
      Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<StorageCheckService> checkServiceProvider,
      Provider<StorageWriteService> writeServiceProvider,
      Provider<GsonSerde> serdeProvider,
      Provider<DFSConfig> dfsConfigProvider) {
    return new DFSRelativeProfileRegistrationServiceImpl_Factory(storageKeyStoreOperProvider, keyStoreOperProvider, accessProvider, checkServiceProvider, writeServiceProvider, serdeProvider, dfsConfigProvider);
  }

  /**
   * Builds the service from already resolved dependencies; the argument order must stay the same
   * as the constructor's.
   */
  public static DFSRelativeProfileRegistrationServiceImpl newInstance(
      StorageKeyStoreOperations storageKeyStoreOper, DocumentKeyStoreOperations keyStoreOper,
      BucketAccessService access, StorageCheckService checkService,
      StorageWriteService writeService, GsonSerde serde, DFSConfig dfsConfig) {
    return new DFSRelativeProfileRegistrationServiceImpl(storageKeyStoreOper, keyStoreOper, access, checkService, writeService, serde, dfsConfig);
  }
}
