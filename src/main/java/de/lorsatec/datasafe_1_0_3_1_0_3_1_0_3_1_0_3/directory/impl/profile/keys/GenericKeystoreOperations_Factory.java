/*
 * Supplies GenericKeystoreOperations objects to Dagger from six Providers. Construction and create
 * only store them. Each get() then pulls one value from every Provider and hands them to a new
 * GenericKeystoreOperations. newInstance builds the same object directly from values the caller
 * already has. Because the built class is imported from another package, its constructor must be
 * public for these calls to compile.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.keys;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.GenericKeystoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.KeyStoreCache;

import javax.inject.Provider;

public final class GenericKeystoreOperations_Factory implements Factory<GenericKeystoreOperations> {
  private final Provider<KeyCreationConfig> configProvider;

  private final Provider<DFSConfig> dfsConfigProvider;

  private final Provider<StorageWriteService> writeServiceProvider;

  private final Provider<StorageReadService> readServiceProvider;

  private final Provider<KeyStoreCache> keystoreCacheProvider;

  private final Provider<KeyStoreService> keyStoreServiceProvider;

  /**
   * Keeps the six Providers unchecked. Nothing is resolved here, so a Provider whose dependency
   * cannot yet be built does no harm until get() runs.
   */
  public GenericKeystoreOperations_Factory(Provider<KeyCreationConfig> configProvider,
      Provider<DFSConfig> dfsConfigProvider, Provider<StorageWriteService> writeServiceProvider,
      Provider<StorageReadService> readServiceProvider,
      Provider<KeyStoreCache> keystoreCacheProvider,
      Provider<KeyStoreService> keyStoreServiceProvider) {
    this.configProvider = configProvider;
    this.dfsConfigProvider = dfsConfigProvider;
    this.writeServiceProvider = writeServiceProvider;
    this.readServiceProvider = readServiceProvider;
    this.keystoreCacheProvider = keystoreCacheProvider;
    this.keyStoreServiceProvider = keyStoreServiceProvider;
  }

  /**
   * Returns a new object on each call. Whether the six dependencies are shared between calls
   * depends only on what each Provider returns. They are requested left to right, and an exception
   * from any Provider aborts the rest.
   */
  @Override
  public GenericKeystoreOperations get() {
    return new GenericKeystoreOperations(
        configProvider.get(),
        dfsConfigProvider.get(),
        writeServiceProvider.get(),
        readServiceProvider.get(),
        keystoreCacheProvider.get(),
        keyStoreServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor taking Providers in the same order; it exists so callers
   * can obtain the factory without using new.
   */
  public static GenericKeystoreOperations_Factory create(Provider<KeyCreationConfig> configProvider,
      Provider<DFSConfig> dfsConfigProvider, Provider<StorageWriteService> writeServiceProvider,
      Provider<StorageReadService> readServiceProvider,
      Provider<KeyStoreCache> keystoreCacheProvider,
      Provider<KeyStoreService> keyStoreServiceProvider) {
    return new GenericKeystoreOperations_Factory(configProvider, dfsConfigProvider, writeServiceProvider, readServiceProvider, keystoreCacheProvider, keyStoreServiceProvider);
  }

  /**
   * Bypasses the Providers entirely: the six given values are handed unchanged to the
   * GenericKeystoreOperations constructor.
   */
  public static GenericKeystoreOperations newInstance(KeyCreationConfig config,
      DFSConfig dfsConfig, StorageWriteService writeService, StorageReadService readService,
      KeyStoreCache keystoreCache, KeyStoreService keyStoreService) {
    return new GenericKeystoreOperations(config, dfsConfig, writeService, readService, keystoreCache, keyStoreService);
  }
}
