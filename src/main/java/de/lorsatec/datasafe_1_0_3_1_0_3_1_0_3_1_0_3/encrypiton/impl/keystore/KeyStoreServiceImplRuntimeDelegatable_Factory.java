/*
 * Creates the runtime-delegatable key store service for dependency injection. It holds providers
 * for the overrides registry, key store config and juggler, and resolves all three each time an
 * instance is requested. It also offers a static create method for wiring the factory, and a
 * static newInstance that takes plain values instead of providers.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.encrypiton.impl.keystore;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore.KeyStoreServiceImplRuntimeDelegatable;

import javax.inject.Provider;

public final class KeyStoreServiceImplRuntimeDelegatable_Factory implements Factory<KeyStoreServiceImplRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<KeyStoreConfig> configProvider;

  private final Provider<Juggler> jugglerProvider;

  public KeyStoreServiceImplRuntimeDelegatable_Factory(Provider<OverridesRegistry> contextProvider,
      Provider<KeyStoreConfig> configProvider, Provider<Juggler> jugglerProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.jugglerProvider = jugglerProvider;
  }

  @Override
  public KeyStoreServiceImplRuntimeDelegatable get() {
    // Every call builds a new service, so the override lookup in its constructor runs again with
    // whatever the context provider currently supplies.
    return new KeyStoreServiceImplRuntimeDelegatable(contextProvider.get(), configProvider.get(), jugglerProvider.get());
  }

  public static KeyStoreServiceImplRuntimeDelegatable_Factory create(Provider<OverridesRegistry> contextProvider,
      Provider<KeyStoreConfig> configProvider, Provider<Juggler> jugglerProvider) {
    return new KeyStoreServiceImplRuntimeDelegatable_Factory(contextProvider, configProvider, jugglerProvider);
  }

  /**
   * Builds the service directly from already resolved values, bypassing the providers.
   */
  public static KeyStoreServiceImplRuntimeDelegatable newInstance(OverridesRegistry context,
      KeyStoreConfig config, Juggler juggler) {
    return new KeyStoreServiceImplRuntimeDelegatable(context, config, juggler);
  }
}
