/*
 * Dagger factory for PublicKeySerdeImplRuntimeDelegatable, whose only dependency is an overrides
 * registry. get() resolves that provider on every call, and create and newInstance give the
 * provider-based and direct forms.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;

import javax.inject.Provider;

public final class PublicKeySerdeImplRuntimeDelegatable_Factory
    implements Factory<PublicKeySerdeImplRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  public PublicKeySerdeImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PublicKeySerdeImplRuntimeDelegatable get() {
    // A new object is made per call, with no caching.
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
