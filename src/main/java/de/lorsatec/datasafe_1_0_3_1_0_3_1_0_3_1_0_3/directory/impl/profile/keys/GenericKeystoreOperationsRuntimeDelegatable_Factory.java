/*
 * Builds GenericKeystoreOperationsRuntimeDelegatable objects for Dagger from seven Providers, one
 * per constructor argument. The constructor and create only hold on to the Providers and resolve
 * nothing. Only get() asks each Provider for a value and passes the values, in
 * constructor-argument order, to a new instance. newInstance skips the Providers and takes
 * ready-made dependencies. Beyond what GenericKeystoreOperations_Factory takes, this factory also
 * needs an OverridesRegistry, passed first.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.keys;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.GenericKeystoreOperationsRuntimeDelegatable;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.KeyStoreCache;

import javax.inject.Provider;

public final class GenericKeystoreOperationsRuntimeDelegatable_Factory implements Factory<GenericKeystoreOperationsRuntimeDelegatable> {
  /**
   * Feeds the OverridesRegistry argument that sets this delegatable variant apart from the plain
   * GenericKeystoreOperations construction.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<KeyCreationConfig> configProvider;

  private final Provider<DFSConfig> dfsConfigProvider;

  private final Provider<StorageWriteService> writeServiceProvider;

  private final Provider<StorageReadService> readServiceProvider;

  private final Provider<KeyStoreCache> keystoreCacheProvider;

  private final Provider<KeyStoreService> keyStoreServiceProvider;

  /**
   * Providers are stored exactly as passed, with no null check. A null Provider shows up only
   * later, as a NullPointerException inside get().
   */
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

  /**
   * Every call constructs a new object. Java evaluates arguments left to right, so the Providers
   * are queried from context through keyStoreService. If one of them throws, the later ones are
   * never called and no instance is returned.
   */
  @Override
  public GenericKeystoreOperationsRuntimeDelegatable get() {
    return new GenericKeystoreOperationsRuntimeDelegatable(
        contextProvider.get(),
        configProvider.get(),
        dfsConfigProvider.get(),
        writeServiceProvider.get(),
        readServiceProvider.get(),
        keystoreCacheProvider.get(),
        keyStoreServiceProvider.get());
  }

  /**
   * Does the same as the public constructor, with the Providers in the same order. Swapping two
   * Providers of different types fails to compile, so argument order is checked for you.
   */
  public static GenericKeystoreOperationsRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider, Provider<KeyCreationConfig> configProvider,
      Provider<DFSConfig> dfsConfigProvider, Provider<StorageWriteService> writeServiceProvider,
      Provider<StorageReadService> readServiceProvider,
      Provider<KeyStoreCache> keystoreCacheProvider,
      Provider<KeyStoreService> keyStoreServiceProvider) {
    return new GenericKeystoreOperationsRuntimeDelegatable_Factory(contextProvider, configProvider, dfsConfigProvider, writeServiceProvider, readServiceProvider, keystoreCacheProvider, keyStoreServiceProvider);
  }

  /**
   * Direct construction for callers that already hold the dependencies; no Provider is consulted
   * and the arguments go straight to the constructor in this order.
   */
  public static GenericKeystoreOperationsRuntimeDelegatable newInstance(
      OverridesRegistry context, KeyCreationConfig config, DFSConfig dfsConfig,
      StorageWriteService writeService, StorageReadService readService,
      KeyStoreCache keystoreCache, KeyStoreService keyStoreService) {
    return new GenericKeystoreOperationsRuntimeDelegatable(context, config, dfsConfig, writeService, readService, keystoreCache, keyStoreService);
  }
}
