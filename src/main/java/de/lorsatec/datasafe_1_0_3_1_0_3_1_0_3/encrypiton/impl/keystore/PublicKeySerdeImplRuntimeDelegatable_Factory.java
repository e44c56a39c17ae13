/*
 * Dagger factory for PublicKeySerdeImplRuntimeDelegatable. It takes only the override registry
 * from its provider and builds a new instance on every get call.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.keystore;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore.PublicKeySerdeImplRuntimeDelegatable;

import javax.inject.Provider;

public final class PublicKeySerdeImplRuntimeDelegatable_Factory implements Factory<PublicKeySerdeImplRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  public PublicKeySerdeImplRuntimeDelegatable_Factory(Provider<OverridesRegistry> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PublicKeySerdeImplRuntimeDelegatable get() {
    // The registry is fetched again on each call rather than captured when the factory is created.
    return new PublicKeySerdeImplRuntimeDelegatable(contextProvider.get());
  }

  public static PublicKeySerdeImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider) {
    return new PublicKeySerdeImplRuntimeDelegatable_Factory(contextProvider);
  }

  public static PublicKeySerdeImplRuntimeDelegatable newInstance(
      OverridesRegistry context) {
    return new PublicKeySerdeImplRuntimeDelegatable(context);
  }
}
