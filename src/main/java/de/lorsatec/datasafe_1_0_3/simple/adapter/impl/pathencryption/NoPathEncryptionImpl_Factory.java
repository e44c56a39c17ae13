/*
 * Dagger factory for NoPathEncryptionImpl. It holds a provider for each constructor dependency, a
 * symmetric path encryption service and a private key service. On get() it resolves both and
 * builds a new instance. create and newInstance are static entry points for generated component
 * code: one takes providers, the other takes ready objects.
 */
package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.pathencryption;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.encryption.SymmetricPathEncryptionService;

import javax.inject.Provider;

public final class NoPathEncryptionImpl_Factory implements Factory<NoPathEncryptionImpl> {
  private final Provider<SymmetricPathEncryptionService> symmetricPathEncryptionServiceProvider;

  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  public NoPathEncryptionImpl_Factory(
      Provider<SymmetricPathEncryptionService> symmetricPathEncryptionServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider) {
    this.symmetricPathEncryptionServiceProvider = symmetricPathEncryptionServiceProvider;
    this.privateKeyServiceProvider = privateKeyServiceProvider;
  }

  @Override
  public NoPathEncryptionImpl get() {
    // The symmetric service provider is asked first, then the key service provider, following
    // Java's left-to-right argument evaluation. A failure in either provider propagates before any
    // instance is built.
    return new NoPathEncryptionImpl(
        symmetricPathEncryptionServiceProvider.get(), privateKeyServiceProvider.get());
  }

  public static NoPathEncryptionImpl_Factory create(
      Provider<SymmetricPathEncryptionService> symmetricPathEncryptionServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider) {
    return new NoPathEncryptionImpl_Factory(symmetricPathEncryptionServiceProvider, privateKeyServiceProvider);
  }

  /**
   * Unlike get(), this uses the given objects directly and never touches a provider, so the caller
   * controls when the dependencies are created.
   */
  public static NoPathEncryptionImpl newInstance(
      SymmetricPathEncryptionService symmetricPathEncryptionService, PrivateKeyService privateKeyService) {
    return new NoPathEncryptionImpl(symmetricPathEncryptionService, privateKeyService);
  }
}
