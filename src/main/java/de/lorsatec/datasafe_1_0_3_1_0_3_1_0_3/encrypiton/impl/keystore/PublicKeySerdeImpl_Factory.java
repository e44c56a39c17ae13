/*
 * Stateless Dagger factory for PublicKeySerdeImpl. Because it needs no providers, one shared
 * instance serves all callers.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.keystore;

import de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore.PublicKeySerdeImpl;

import dagger.internal.Factory;

public final class PublicKeySerdeImpl_Factory implements Factory<PublicKeySerdeImpl> {
  private static final PublicKeySerdeImpl_Factory INSTANCE = new PublicKeySerdeImpl_Factory();

  @Override
  public PublicKeySerdeImpl get() {
    return new PublicKeySerdeImpl();
  }

  public static PublicKeySerdeImpl_Factory create() {
    // Always returns the same factory, yet get still builds a new PublicKeySerdeImpl on each call.
    return INSTANCE;
  }

  public static PublicKeySerdeImpl newInstance() {
    return new PublicKeySerdeImpl();
  }
}
