/*
 * Dagger factory for PublicKeySerdeImplRuntimeDelegatable, whose only dependency is the overrides
 * registry. create wraps the registry provider, and newInstance takes a registry value directly.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.keystore;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore.PublicKeySerdeImplRuntimeDelegatable;

import javax.inject.Provider;

public final class PublicKeySerdeImplRuntimeDelegatable_Factory implements Factory<PublicKeySerdeImplRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  public PublicKeySerdeImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PublicKeySerdeImplRuntimeDelegatable get() {
    // The provider is read again on each call, so every instance gets the registry current at that
    // time and does its own override lookup.
    return new PublicKeySerdeImplRuntimeDelegatable(contextProvider.get());
  }

  public static PublicKeySerdeImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider) {
    return new PublicKeySerdeImplRuntimeDelegatable_Factory(contextProvider);
  }

  public static PublicKeySerdeImplRuntimeDelegatable newInstance(OverridesRegistry context) {
    return new PublicKeySerdeImplRuntimeDelegatable(context);
  }
}
