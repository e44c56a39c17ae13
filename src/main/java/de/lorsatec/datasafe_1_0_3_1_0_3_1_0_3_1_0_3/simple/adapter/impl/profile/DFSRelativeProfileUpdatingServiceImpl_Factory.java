/*
 * Supplies DFSRelativeProfileUpdatingServiceImpl objects for Dagger from three providers: the
 * private key service, storage keystore operations and document keystore operations. The factory
 * stores the providers at construction. Each get queries them in that order and passes the results
 * to a new service. create builds the factory from providers, and newInstance builds the service
 * from ready objects.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.simple.adapter.impl.profile;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile.DFSRelativeProfileUpdatingServiceImpl;

import javax.inject.Provider;

public final class DFSRelativeProfileUpdatingServiceImpl_Factory implements Factory<DFSRelativeProfileUpdatingServiceImpl> {
  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  private final Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider;

  private final Provider<DocumentKeyStoreOperations> keyStoreOperProvider;

  /**
   * Only stores the providers; the dependencies are resolved at each get, not here.
   */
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
    // Storage keystore operations and document keystore operations are distinct types, so swapping
    // them here would not compile. The private key service always goes first, and every call
    // yields a new service.
    return new DFSRelativeProfileUpdatingServiceImpl(
        privateKeyServiceProvider.get(), storageKeyStoreOperProvider.get(), keyStoreOperProvider.get());
  }

  public static DFSRelativeProfileUpdatingServiceImpl_Factory create(
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider) {
    return new DFSRelativeProfileUpdatingServiceImpl_Factory(privateKeyServiceProvider, storageKeyStoreOperProvider, keyStoreOperProvider);
  }

  /**
   * Same dependency order as get, but takes ready objects instead of providers.
   */
  public static DFSRelativeProfileUpdatingServiceImpl newInstance(
      PrivateKeyService privateKeyService, StorageKeyStoreOperations storageKeyStoreOper,
      DocumentKeyStoreOperations keyStoreOper) {
    return new DFSRelativeProfileUpdatingServiceImpl(privateKeyService, storageKeyStoreOper, keyStoreOper);
  }
}
