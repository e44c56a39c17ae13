/*
 * Supplies ProfileStorageCredentialsServiceImplRuntimeDelegatable through Dagger's Factory
 * interface from three providers: the overrides registry, storage key store operations and the
 * private key service. get() resolves all three on every call and hands them to the constructor in
 * that order. create wraps a given set of providers, and newInstance builds the object straight
 * from resolved values.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.directory.impl.profile.operations.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileStorageCredentialsServiceImplRuntimeDelegatable;

import javax.inject.Provider;

public final class ProfileStorageCredentialsServiceImplRuntimeDelegatable_Factory
    implements Factory<ProfileStorageCredentialsServiceImplRuntimeDelegatable> {
  /**
   * The registry goes in the first constructor slot, ahead of the two key-related dependencies
   * that the plain credentials service factory also takes.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<StorageKeyStoreOperations> keyStoreOperProvider;

  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  /**
   * Only keeps references; nothing is resolved until get() runs.
   */
  public ProfileStorageCredentialsServiceImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<StorageKeyStoreOperations> keyStoreOperProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider) {
    this.contextProvider = contextProvider;
    this.keyStoreOperProvider = keyStoreOperProvider;
    this.privateKeyServiceProvider = privateKeyServiceProvider;
  }

  @Override
  public ProfileStorageCredentialsServiceImplRuntimeDelegatable get() {
    // Each get() calls every provider exactly once, so a second call yields a new object whose
    // dependencies are as fresh or as shared as the providers make them.
    return new ProfileStorageCredentialsServiceImplRuntimeDelegatable(
        contextProvider.get(), keyStoreOperProvider.get(), privateKeyServiceProvider.get());
  }

  public static ProfileStorageCredentialsServiceImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<StorageKeyStoreOperations> keyStoreOperProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider) {
    return new ProfileStorageCredentialsServiceImplRuntimeDelegatable_Factory(
        contextProvider, keyStoreOperProvider, privateKeyServiceProvider);
  }

  /**
   * Bypasses the providers and builds the object from the registry, key store operations and
   * private key service, in that order.
   */
  public static ProfileStorageCredentialsServiceImplRuntimeDelegatable newInstance(
      OverridesRegistry context,
      StorageKeyStoreOperations keyStoreOper,
      PrivateKeyService privateKeyService) {
    return new ProfileStorageCredentialsServiceImplRuntimeDelegatable(
        context, keyStoreOper, privateKeyService);
  }
}
