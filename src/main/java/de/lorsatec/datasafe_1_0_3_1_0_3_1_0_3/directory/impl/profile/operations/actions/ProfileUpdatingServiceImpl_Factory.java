/*
 * Supplies ProfileUpdatingServiceImpl instances through Dagger's Factory contract. The object
 * graph builds the factory with create, passing four providers. Each get call then asks them, in
 * order, for a store service, a private key service, storage key store operations and document key
 * store operations, and hands these to a new service. newInstance takes the same four objects
 * ready-made and does not use providers.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileStoreService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileUpdatingServiceImpl;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileUpdatingServiceImpl_Factory implements Factory<ProfileUpdatingServiceImpl> {
  // The four providers are kept for the factory's lifetime and queried again on every get call.
  // Whatever scoping a provider applies decides whether the resulting services share that
  // dependency.
  private final Provider<ProfileStoreService> storeServiceProvider;

  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  private final Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider;

  private final Provider<DocumentKeyStoreOperations> keyStoreOperProvider;

  public ProfileUpdatingServiceImpl_Factory(Provider<ProfileStoreService> storeServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider) {
    this.storeServiceProvider = storeServiceProvider;
    this.privateKeyServiceProvider = privateKeyServiceProvider;
    this.storageKeyStoreOperProvider = storageKeyStoreOperProvider;
    this.keyStoreOperProvider = keyStoreOperProvider;
  }

  @Override
  public ProfileUpdatingServiceImpl get() {
    // There is no caching here, so two calls return two distinct services. Their dependencies may
    // still be the same objects if the providers return the same instance. Provider results pass
    // straight into the constructor without null checks.
    return new ProfileUpdatingServiceImpl(storeServiceProvider.get(), privateKeyServiceProvider.get(), storageKeyStoreOperProvider.get(), keyStoreOperProvider.get());
  }

  public static ProfileUpdatingServiceImpl_Factory create(
      Provider<ProfileStoreService> storeServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider) {
    return new ProfileUpdatingServiceImpl_Factory(storeServiceProvider, privateKeyServiceProvider, storageKeyStoreOperProvider, keyStoreOperProvider);
  }

  public static ProfileUpdatingServiceImpl newInstance(ProfileStoreService storeService,
      PrivateKeyService privateKeyService, StorageKeyStoreOperations storageKeyStoreOper,
      DocumentKeyStoreOperations keyStoreOper) {
    // This is the direct construction path for callers that already hold all four dependencies, in
    // the same order that get uses.
    return new ProfileUpdatingServiceImpl(storeService, privateKeyService, storageKeyStoreOper, keyStoreOper);
  }
}
