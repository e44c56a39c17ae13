/*
 * Builds GsonSerdeRuntimeDelegatable objects for Dagger from an overrides registry provider and a
 * PublicKeySerde provider. get asks both providers on each call and passes the registry first.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.serde;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.PublicKeySerde;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerdeRuntimeDelegatable;

import javax.inject.Provider;

public final class GsonSerdeRuntimeDelegatable_Factory
    implements
        Factory<GsonSerdeRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<PublicKeySerde> pubSerdeProvider;

  /**
   * Stores both providers; neither is called until get.
   */
  public GsonSerdeRuntimeDelegatable_Factory(Provider<OverridesRegistry> contextProvider,
      Provider<PublicKeySerde> pubSerdeProvider) {
    this.contextProvider = contextProvider;
    this.pubSerdeProvider = pubSerdeProvider;
  }

  @Override
  public GsonSerdeRuntimeDelegatable get() {
    // Each call produces a fresh object, whose constructor receives the current registry and key
    // serde from the providers.
    return new GsonSerdeRuntimeDelegatable(contextProvider.get(), pubSerdeProvider.get());  }

  public static GsonSerdeRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider, Provider<PublicKeySerde> pubSerdeProvider) {
    return new GsonSerdeRuntimeDelegatable_Factory(contextProvider, pubSerdeProvider);
  }

  /**
   * Direct path taking a ready registry and key serde, in the same order as get.
   */
  public static GsonSerdeRuntimeDelegatable newInstance(OverridesRegistry context,
      PublicKeySerde pubSerde) {
    return new GsonSerdeRuntimeDelegatable(context, pubSerde);
  }
}
