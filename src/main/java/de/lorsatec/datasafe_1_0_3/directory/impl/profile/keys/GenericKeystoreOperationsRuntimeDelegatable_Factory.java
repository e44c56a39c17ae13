/*
 * Builds GenericKeystoreOperationsRuntimeDelegatable for Dagger from seven providers: the
 * overrides registry, key creation settings, DFS settings, storage write and read services, the
 * key store cache and the key store service. Each get() asks every provider once and passes the
 * values to the constructor in that order, registry first. create() wraps a set of providers into
 * a factory, and newInstance() builds from values the caller already holds, skipping provider
 * lookups. It differs from GenericKeystoreOperations_Factory only by this leading registry
 * provider.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;

import javax.inject.Provider;

public final class GenericKeystoreOperationsRuntimeDelegatable_Factory implements Factory<GenericKeystoreOperationsRuntimeDelegatable> {
  /**
   * This provider's value reaches the built object as its first constructor argument, ahead of all
   * service dependencies.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<KeyCreationConfig> configProvider;

  private final Provider<DFSConfig> dfsConfigProvider;

  private final Provider<StorageWriteService> writeServiceProvider;

  private final Provider<StorageReadService> readServiceProvider;

  /**
   * The KeyStoreCache binding also feeds the DFS public key service factories, so whether those
   * objects share one cache with this one depends on that binding.
   */
  private final Provider<KeyStoreCache> keystoreCacheProvider;

  private final Provider<KeyStoreService> keyStoreServiceProvider;

  public GenericKeystoreOperationsRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider, Provider<KeyCreationConfig> configProvider,
      Provider<DFSConfig> dfsConfigProvider, Provider<StorageWriteService> writeServiceProvider,
      Provider<StorageReadService> readServiceProvider,
      Provider<KeyStoreCache> keystoreCacheProvider,
      Provider<KeyStoreService> keyStoreServiceProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.dfsConfigProvider = dfsConfigProvider;
    this.writeServiceProvider = writeServiceProvider;
    this.readServiceProvider = readServiceProvider;
    this.keystoreCacheProvider = keystoreCacheProvider;
    this.keyStoreServiceProvider = keyStoreServiceProvider;
  }

  @Override
  public GenericKeystoreOperationsRuntimeDelegatable get() {
    // Seven provider lookups run on every call, evaluated left to right. A provider that throws
    // aborts construction before the constructor runs and before the later providers are asked.
    return new GenericKeystoreOperationsRuntimeDelegatable(contextProvider.get(), configProvider.get(), dfsConfigProvider.get(), writeServiceProvider.get(), readServiceProvider.get(), keystoreCacheProvider.get(), keyStoreServiceProvider.get());
  }

  public static GenericKeystoreOperationsRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider, Provider<KeyCreationConfig> configProvider,
      Provider<DFSConfig> dfsConfigProvider, Provider<StorageWriteService> writeServiceProvider,
      Provider<StorageReadService> readServiceProvider,
      Provider<KeyStoreCache> keystoreCacheProvider,
      Provider<KeyStoreService> keyStoreServiceProvider) {
    // Only stores the providers. Nothing is resolved until get() is called.
    return new GenericKeystoreOperationsRuntimeDelegatable_Factory(contextProvider, configProvider, dfsConfigProvider, writeServiceProvider, readServiceProvider, keystoreCacheProvider, keyStoreServiceProvider);
  }

  public static GenericKeystoreOperationsRuntimeDelegatable newInstance(OverridesRegistry context,
      KeyCreationConfig config, DFSConfig dfsConfig, StorageWriteService writeService,
      StorageReadService readService, KeyStoreCache keystoreCache,
      KeyStoreService keyStoreService) {
    // No provider is consulted here, so a null registry or any other value reaches the constructor
    // as given.
    return new GenericKeystoreOperationsRuntimeDelegatable(context, config, dfsConfig, writeService, readService, keystoreCache, keyStoreService);
  }
}
