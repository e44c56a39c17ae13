/*
 * Creates the plain KeyStoreServiceImpl for dependency injection, with no overrides involved, from
 * providers for the key store config and the juggler. A static create wires the factory, and
 * newInstance builds a service from values that are already resolved.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.encrypiton.impl.keystore;

import dagger.internal.Factory;

import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore.KeyStoreServiceImpl;

import javax.inject.Provider;

public final class KeyStoreServiceImpl_Factory implements Factory<KeyStoreServiceImpl> {
  private final Provider<KeyStoreConfig> configProvider;

  private final Provider<Juggler> jugglerProvider;

  public KeyStoreServiceImpl_Factory(Provider<KeyStoreConfig> configProvider,
      Provider<Juggler> jugglerProvider) {
    this.configProvider = configProvider;
    this.jugglerProvider = jugglerProvider;
  }

  @Override
  public KeyStoreServiceImpl get() {
    // Both providers are queried on every call, so each instance receives whatever config and
    // juggler they return at that moment.
    return new KeyStoreServiceImpl(configProvider.get(), jugglerProvider.get());
  }

  public static KeyStoreServiceImpl_Factory create(Provider<KeyStoreConfig> configProvider,
      Provider<Juggler> jugglerProvider) {
    return new KeyStoreServiceImpl_Factory(configProvider, jugglerProvider);
  }

  public static KeyStoreServiceImpl newInstance(KeyStoreConfig config, Juggler juggler) {
    return new KeyStoreServiceImpl(config, juggler);
  }
}
