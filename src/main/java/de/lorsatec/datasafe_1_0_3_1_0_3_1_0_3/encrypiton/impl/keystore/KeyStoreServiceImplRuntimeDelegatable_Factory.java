/*
 * Dagger factory that builds a KeyStoreServiceImplRuntimeDelegatable from three providers. get
 * pulls a fresh value from each provider on every call and caches nothing, so any scoping comes
 * from the providers themselves.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.keystore;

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
    // Provider values are passed in constructor parameter order. The registry provider may yield
    // null, which the constructor accepts and treats as having no override.
    return new KeyStoreServiceImplRuntimeDelegatable(contextProvider.get(), configProvider.get(), jugglerProvider.get());
  }

  public static KeyStoreServiceImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider, Provider<KeyStoreConfig> configProvider,
      Provider<Juggler> jugglerProvider) {
    return new KeyStoreServiceImplRuntimeDelegatable_Factory(contextProvider, configProvider, jugglerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the three values.
   */
  public static KeyStoreServiceImplRuntimeDelegatable newInstance(
      OverridesRegistry context, KeyStoreConfig config, Juggler juggler) {
    return new KeyStoreServiceImplRuntimeDelegatable(context, config, juggler);
  }
}
