/*
 * Factory for PublicKeySerdeImpl, which needs no dependencies.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.keystore;

import de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore.PublicKeySerdeImpl;

import dagger.internal.Factory;

public final class PublicKeySerdeImpl_Factory implements Factory<PublicKeySerdeImpl> {
  /**
   * A stateless factory can be shared, so create always returns this one object, while get still
   * builds a new serde each time.
   */
  private static final PublicKeySerdeImpl_Factory INSTANCE = new PublicKeySerdeImpl_Factory();

  @Override
  public PublicKeySerdeImpl get() {
    return new PublicKeySerdeImpl();
  }

  public static PublicKeySerdeImpl_Factory create() {
    return INSTANCE;
  }

  public static PublicKeySerdeImpl newInstance() {
    return new PublicKeySerdeImpl();
  }
}
