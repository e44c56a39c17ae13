/*
 * Dagger factory for the plain KeyStoreServiceImpl, which has no override lookup. create stores
 * the two providers, and get or newInstance then build the service directly from a config and a
 * juggler.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.keystore;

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
    // Both providers are asked again on every call and a new service is returned each time,
    // because nothing is cached in this factory.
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
