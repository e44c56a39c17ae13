/*
 * Supplies IntegrityPreservingUriEncryption through Dagger's Factory contract, needing only a
 * provider of PathEncryptorDecryptor.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.pathencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.impl.pathencryption.IntegrityPreservingUriEncryption;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption.PathEncryptorDecryptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegrityPreservingUriEncryption_Factory implements Factory<IntegrityPreservingUriEncryption> {
  private final Provider<PathEncryptorDecryptor> pathEncryptorDecryptorProvider;

  public IntegrityPreservingUriEncryption_Factory(
      Provider<PathEncryptorDecryptor> pathEncryptorDecryptorProvider) {
    this.pathEncryptorDecryptorProvider = pathEncryptorDecryptorProvider;
  }

  /**
   * Fetches the dependency from the provider on each call and hands it to newInstance, so every
   * call yields a new IntegrityPreservingUriEncryption.
   */
  @Override
  public IntegrityPreservingUriEncryption get() {
    return newInstance(pathEncryptorDecryptorProvider.get());
  }

  public static IntegrityPreservingUriEncryption_Factory create(
      Provider<PathEncryptorDecryptor> pathEncryptorDecryptorProvider) {
    return new IntegrityPreservingUriEncryption_Factory(pathEncryptorDecryptorProvider);
  }

  /**
   * Usable without any provider when a PathEncryptorDecryptor is already at hand; create covers
   * the provider-based route instead.
   */
  public static IntegrityPreservingUriEncryption newInstance(
      PathEncryptorDecryptor pathEncryptorDecryptor) {
    return new IntegrityPreservingUriEncryption(pathEncryptorDecryptor);
  }
}
