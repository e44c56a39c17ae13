/*
 * Creates the runtime-delegatable public key serializer for dependency injection, with the
 * overrides registry as its only dependency. The registry comes from a provider on each request;
 * newInstance accepts a registry that is already resolved.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.encrypiton.impl.keystore;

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
    // The provider is queried on every call, so each new serializer is constructed with the
    // registry it currently returns.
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
