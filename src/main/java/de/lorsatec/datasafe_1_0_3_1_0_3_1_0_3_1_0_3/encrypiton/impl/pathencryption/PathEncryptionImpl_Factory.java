/*
 * Builds PathEncryptionImpl for Dagger from a SymmetricPathEncryptionService and a
 * PrivateKeyService, mirroring the runtime-delegatable factory in this package but without an
 * OverridesRegistry. get() resolves both providers and constructs a new instance. create returns a
 * factory over the same providers, and newInstance constructs from values that are already
 * resolved.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.encryption.SymmetricPathEncryptionService;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.pathencryption.PathEncryptionImpl;

import javax.inject.Provider;

public final class PathEncryptionImpl_Factory implements Factory<PathEncryptionImpl> {
  private final Provider<SymmetricPathEncryptionService> symmetricPathEncryptionServiceProvider;

  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  public PathEncryptionImpl_Factory(
      Provider<SymmetricPathEncryptionService> symmetricPathEncryptionServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider) {
    this.symmetricPathEncryptionServiceProvider = symmetricPathEncryptionServiceProvider;
    this.privateKeyServiceProvider = privateKeyServiceProvider;
  }

  @Override
  public PathEncryptionImpl get() {
    return new PathEncryptionImpl(
        symmetricPathEncryptionServiceProvider.get(), privateKeyServiceProvider.get());
  }

  public static PathEncryptionImpl_Factory create(
      Provider<SymmetricPathEncryptionService> symmetricPathEncryptionServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider) {
    return new PathEncryptionImpl_Factory(
        symmetricPathEncryptionServiceProvider, privateKeyServiceProvider);
  }

  public static PathEncryptionImpl newInstance(
      SymmetricPathEncryptionService symmetricPathEncryptionService,
      PrivateKeyService privateKeyService) {
    return new PathEncryptionImpl(symmetricPathEncryptionService, privateKeyService);
  }
}
