/*
 * Builds a new ProfileStorageCredentialsServiceImpl from the storage key store operations and the
 * private key service. Both providers are resolved on every get() and passed to newInstance, which
 * calls the constructor. The factory mirrors the runtime-delegatable one without the
 * OverridesRegistry argument and keeps no instance between calls.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileStorageCredentialsServiceImpl;

import javax.inject.Provider;

public final class ProfileStorageCredentialsServiceImpl_Factory implements Factory<ProfileStorageCredentialsServiceImpl> {
  private final Provider<StorageKeyStoreOperations> keyStoreOperProvider;

  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  public ProfileStorageCredentialsServiceImpl_Factory(
      Provider<StorageKeyStoreOperations> keyStoreOperProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider) {
    this.keyStoreOperProvider = keyStoreOperProvider;
    this.privateKeyServiceProvider = privateKeyServiceProvider;
  }

  @Override
  public ProfileStorageCredentialsServiceImpl get() {
    // Key store operations are resolved before the private key service, following the
    // constructor's parameter order; if either provider throws, the build stops.
    return newInstance(keyStoreOperProvider.get(), privateKeyServiceProvider.get());
  }

  public static ProfileStorageCredentialsServiceImpl_Factory create(
      Provider<StorageKeyStoreOperations> keyStoreOperProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider) {
    return new ProfileStorageCredentialsServiceImpl_Factory(keyStoreOperProvider, privateKeyServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static ProfileStorageCredentialsServiceImpl newInstance(
      StorageKeyStoreOperations keyStoreOper, PrivateKeyService privateKeyService) {
    return new ProfileStorageCredentialsServiceImpl(keyStoreOper, privateKeyService);
  }
}
