/*
 * Dagger factory for DFSRelativeProfileUpdatingServiceImpl. It holds providers for the private key
 * service and for the storage and document keystore operations. Each get() pulls one value from
 * each provider and builds a new updating service. Static create and newInstance give component
 * code a provider-based and an object-based way to build it.
 */
package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;

import javax.inject.Provider;

public final class DFSRelativeProfileUpdatingServiceImpl_Factory implements Factory<DFSRelativeProfileUpdatingServiceImpl> {
  /**
   * Only references are stored; resolution is deferred until get(), so creating the factory does
   * not instantiate any dependency.
   */
  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  private final Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider;

  private final Provider<DocumentKeyStoreOperations> keyStoreOperProvider;

  public DFSRelativeProfileUpdatingServiceImpl_Factory(
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider) {
    this.privateKeyServiceProvider = privateKeyServiceProvider;
    this.storageKeyStoreOperProvider = storageKeyStoreOperProvider;
    this.keyStoreOperProvider = keyStoreOperProvider;
  }

  @Override
  public DFSRelativeProfileUpdatingServiceImpl get() {
    // The private key service is resolved first, then the storage keystore operations, then the
    // document keystore operations, following Java's left-to-right evaluation. There is no
    // caching, so two get() calls produce two separate services.
    return new DFSRelativeProfileUpdatingServiceImpl(
        privateKeyServiceProvider.get(),
        storageKeyStoreOperProvider.get(),
        keyStoreOperProvider.get());
  }

  public static DFSRelativeProfileUpdatingServiceImpl_Factory create(
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider) {
    return new DFSRelativeProfileUpdatingServiceImpl_Factory(privateKeyServiceProvider, storageKeyStoreOperProvider, keyStoreOperProvider);
  }

  /**
   * Skips providers and passes the caller's objects straight to the constructor, in the same order
   * as get().
   */
  public static DFSRelativeProfileUpdatingServiceImpl newInstance(
      PrivateKeyService privateKeyService, StorageKeyStoreOperations storageKeyStoreOper,
      DocumentKeyStoreOperations keyStoreOper) {
    return new DFSRelativeProfileUpdatingServiceImpl(privateKeyService, storageKeyStoreOper, keyStoreOper);
  }
}
