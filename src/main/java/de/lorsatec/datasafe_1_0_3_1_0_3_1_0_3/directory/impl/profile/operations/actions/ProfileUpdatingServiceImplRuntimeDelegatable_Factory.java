/*
 * Builds ProfileUpdatingServiceImplRuntimeDelegatable objects from an OverridesRegistry, a
 * ProfileStoreService, a private key service, storage key-store operations and document key-store
 * operations. The constructor, or create, stores the five providers, and they are resolved only
 * inside get(). newInstance builds the service from dependencies the caller already holds. Unlike
 * the other factories here, this one depends on a ProfileStoreService rather than directly on
 * storage read or write services.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileStoreService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileUpdatingServiceImplRuntimeDelegatable;

import javax.inject.Provider;

public final class ProfileUpdatingServiceImplRuntimeDelegatable_Factory implements Factory<ProfileUpdatingServiceImplRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  /**
   * Supplies a ProfileStoreService. Whether get() receives a shared store service or a newly built
   * one depends on how this provider was made, not on this factory.
   */
  private final Provider<ProfileStoreService> storeServiceProvider;

  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  /**
   * The two key-store providers have distinct types. This one yields StorageKeyStoreOperations,
   * while keyStoreOperProvider yields DocumentKeyStoreOperations.
   */
  private final Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider;

  private final Provider<DocumentKeyStoreOperations> keyStoreOperProvider;

  public ProfileUpdatingServiceImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<ProfileStoreService> storeServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider) {
    this.contextProvider = contextProvider;
    this.storeServiceProvider = storeServiceProvider;
    this.privateKeyServiceProvider = privateKeyServiceProvider;
    this.storageKeyStoreOperProvider = storageKeyStoreOperProvider;
    this.keyStoreOperProvider = keyStoreOperProvider;
  }

  @Override
  public ProfileUpdatingServiceImplRuntimeDelegatable get() {
    // Each call asks all five providers again, left to right, and returns a new service. If any
    // provider throws, the later ones are not called and nothing is built.
    return new ProfileUpdatingServiceImplRuntimeDelegatable(
        contextProvider.get(),
        storeServiceProvider.get(),
        privateKeyServiceProvider.get(),
        storageKeyStoreOperProvider.get(),
        keyStoreOperProvider.get());
  }

  /**
   * Only stores the five providers in a new factory; none of them is called here.
   */
  public static ProfileUpdatingServiceImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<ProfileStoreService> storeServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider) {
    return new ProfileUpdatingServiceImplRuntimeDelegatable_Factory(contextProvider, storeServiceProvider, privateKeyServiceProvider, storageKeyStoreOperProvider, keyStoreOperProvider);
  }

  /** Proxies {@link ProfileUpdatingServiceImplRuntimeDelegatable#ProfileUpdatingServiceImplRuntimeDelegatable(OverridesRegistry, ProfileStoreService, PrivateKeyService, StorageKeyStoreOperations, DocumentKeyStoreOperations)}. */
  public static ProfileUpdatingServiceImplRuntimeDelegatable newInstance(OverridesRegistry context, ProfileStoreService storeService, PrivateKeyService privateKeyService, StorageKeyStoreOperations storageKeyStoreOper, DocumentKeyStoreOperations keyStoreOper) {
    return new ProfileUpdatingServiceImplRuntimeDelegatable(context, storeService, privateKeyService, storageKeyStoreOper, keyStoreOper);
  }
}
