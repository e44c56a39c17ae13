/*
 * Supplies new PublicKeySerdeImpl instances for dependency injection; the serializer has no
 * dependencies, so one shared factory is enough.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.encrypiton.impl.keystore;

import de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore.PublicKeySerdeImpl;

import dagger.internal.Factory;

public final class PublicKeySerdeImpl_Factory implements Factory<PublicKeySerdeImpl> {
  /**
   * The factory holds no state, so create always returns this one shared instance.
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
