/*
 * Creates PathSegmentEncryptorDecryptor objects from a SivMode provider, without the
 * OverridesRegistry used by the runtime-delegatable factory. get resolves the provider once per
 * call and passes the result to newInstance. newInstance can also be called directly with an
 * existing SivMode.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.impl.pathencryption.PathSegmentEncryptorDecryptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.cryptomator.siv.SivMode;

public final class PathSegmentEncryptorDecryptor_Factory implements Factory<PathSegmentEncryptorDecryptor> {
  private final Provider<SivMode> sivModeProvider;

  public PathSegmentEncryptorDecryptor_Factory(Provider<SivMode> sivModeProvider) {
    this.sivModeProvider = sivModeProvider;
  }

  @Override
  public PathSegmentEncryptorDecryptor get() {
    return newInstance(sivModeProvider.get());
  }

  public static PathSegmentEncryptorDecryptor_Factory create(Provider<SivMode> sivModeProvider) {
    return new PathSegmentEncryptorDecryptor_Factory(sivModeProvider);
  }

  public static PathSegmentEncryptorDecryptor newInstance(SivMode sivMode) {
    return new PathSegmentEncryptorDecryptor(sivMode);
  }
}
