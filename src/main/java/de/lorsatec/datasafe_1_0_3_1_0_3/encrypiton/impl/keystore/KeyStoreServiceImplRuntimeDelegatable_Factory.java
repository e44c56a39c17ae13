/*
 * Dagger factory that builds KeyStoreServiceImplRuntimeDelegatable from providers of the overrides
 * registry, the key store config and the juggler. create wraps the providers once, and get then
 * makes a new instance on every call. Because each new instance does its own override lookup, a
 * registration made between two calls affects only the later one. newInstance skips the providers
 * and takes ready values.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.keystore;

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
    // The arguments follow the constructor's order of registry, config, juggler, and the
    // constructor accepts a null registry.
    return new KeyStoreServiceImplRuntimeDelegatable(contextProvider.get(), configProvider.get(), jugglerProvider.get());
  }

  public static KeyStoreServiceImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider, Provider<KeyStoreConfig> configProvider,
      Provider<Juggler> jugglerProvider) {
    return new KeyStoreServiceImplRuntimeDelegatable_Factory(contextProvider, configProvider, jugglerProvider);
  }

  public static KeyStoreServiceImplRuntimeDelegatable newInstance(OverridesRegistry context,
      KeyStoreConfig config, Juggler juggler) {
    return new KeyStoreServiceImplRuntimeDelegatable(context, config, juggler);
  }
}
