/*
 * Dagger factory for the plain KeyStoreServiceImpl, with no override lookup. It takes config and
 * juggler from providers on each get call.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.keystore;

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
    // Each call builds a new instance, so repeated get calls do not share state unless the
    // providers return shared objects.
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
