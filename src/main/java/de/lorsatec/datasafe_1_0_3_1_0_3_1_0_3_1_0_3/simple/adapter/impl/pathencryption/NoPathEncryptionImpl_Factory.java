/*
 * Supplies NoPathEncryptionImpl objects for Dagger. The factory holds providers for the symmetric
 * path-encryption service and the private key service. get asks each provider in turn and passes
 * both results to the constructor. create and newInstance offer the same wiring, the first from
 * providers and the second from ready objects.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.simple.adapter.impl.pathencryption;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.encryption.SymmetricPathEncryptionService;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.pathencryption.NoPathEncryptionImpl;

import javax.inject.Provider;

public final class NoPathEncryptionImpl_Factory implements Factory<NoPathEncryptionImpl> {
  private final Provider<SymmetricPathEncryptionService> symmetricPathEncryptionServiceProvider;

  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  /**
   * Only stores the two providers; neither is called until get runs, so dependencies are resolved
   * lazily at each request.
   */
  public NoPathEncryptionImpl_Factory(
      Provider<SymmetricPathEncryptionService> symmetricPathEncryptionServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider) {
    this.symmetricPathEncryptionServiceProvider = symmetricPathEncryptionServiceProvider;
    this.privateKeyServiceProvider = privateKeyServiceProvider;
  }

  @Override
  public NoPathEncryptionImpl get() {
    // Arguments follow the NoPathEncryptionImpl constructor, with the symmetric service first and
    // the private key service second. The two types differ, so swapping the providers would not
    // compile.
    return new NoPathEncryptionImpl(
        symmetricPathEncryptionServiceProvider.get(), privateKeyServiceProvider.get());
  }

  public static NoPathEncryptionImpl_Factory create(
      Provider<SymmetricPathEncryptionService> symmetricPathEncryptionServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider) {
    return new NoPathEncryptionImpl_Factory(symmetricPathEncryptionServiceProvider, privateKeyServiceProvider);
  }

  /**
   * Builds the service from objects the caller already holds and skips the providers entirely.
   */
  public static NoPathEncryptionImpl newInstance(
      SymmetricPathEncryptionService symmetricPathEncryptionService,
      PrivateKeyService privateKeyService) {
    return new NoPathEncryptionImpl(symmetricPathEncryptionService, privateKeyService);
  }
}
