/*
 * Builds GenericKeystoreOperations for Dagger from six providers covering key creation settings,
 * DFS settings, storage writing and reading, the key store cache and the key store service. get()
 * requests one value from each provider per call and passes them to the constructor in that fixed
 * order. create() returns a factory around given providers, while newInstance() constructs
 * directly from ready values without any provider lookup. No overrides registry takes part, so
 * what is built is always the plain GenericKeystoreOperations.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;

import javax.inject.Provider;

public final class GenericKeystoreOperations_Factory implements Factory<GenericKeystoreOperations> {
  private final Provider<KeyCreationConfig> configProvider;

  private final Provider<DFSConfig> dfsConfigProvider;

  private final Provider<StorageWriteService> writeServiceProvider;

  private final Provider<StorageReadService> readServiceProvider;

  /**
   * Provider for the per-user key cache. The built operations receive whatever instance it yields
   * on that call.
   */
  private final Provider<KeyStoreCache> keystoreCacheProvider;

  private final Provider<KeyStoreService> keyStoreServiceProvider;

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

  @Override
  public GenericKeystoreOperations get() {
    // Arguments are resolved left to right. If any provider throws, the later providers are not
    // asked and no object is built.
    return new GenericKeystoreOperations(configProvider.get(), dfsConfigProvider.get(), writeServiceProvider.get(), readServiceProvider.get(), keystoreCacheProvider.get(), keyStoreServiceProvider.get());
  }

  public static GenericKeystoreOperations_Factory create(Provider<KeyCreationConfig> configProvider,
      Provider<DFSConfig> dfsConfigProvider, Provider<StorageWriteService> writeServiceProvider,
      Provider<StorageReadService> readServiceProvider,
      Provider<KeyStoreCache> keystoreCacheProvider,
      Provider<KeyStoreService> keyStoreServiceProvider) {
    // Only stores the providers. Nothing is resolved until get() is called.
    return new GenericKeystoreOperations_Factory(configProvider, dfsConfigProvider, writeServiceProvider, readServiceProvider, keystoreCacheProvider, keyStoreServiceProvider);
  }

  public static GenericKeystoreOperations newInstance(KeyCreationConfig config, DFSConfig dfsConfig,
      StorageWriteService writeService, StorageReadService readService,
      KeyStoreCache keystoreCache, KeyStoreService keyStoreService) {
    // Mirrors get(), but the values have already been resolved by the caller.
    return new GenericKeystoreOperations(config, dfsConfig, writeService, readService, keystoreCache, keyStoreService);
  }
}
