/*
 * Dagger factory that creates the regex access service with storage credentials, passing its key
 * store operations as a lazily resolved, cached dependency.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.directory.impl.profile.dfs;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.dfs.RegexAccessServiceWithStorageCredentialsImpl;

import javax.inject.Provider;

public final class RegexAccessServiceWithStorageCredentialsImpl_Factory
    implements Factory<RegexAccessServiceWithStorageCredentialsImpl> {
  /**
   * Kept as a provider rather than a value, so resolution can wait until the service first needs
   * key store access.
   */
  private final Provider<StorageKeyStoreOperations> storageKeyStoreOperationsProvider;

  public RegexAccessServiceWithStorageCredentialsImpl_Factory(
      Provider<StorageKeyStoreOperations> storageKeyStoreOperationsProvider) {
    this.storageKeyStoreOperationsProvider = storageKeyStoreOperationsProvider;
  }

  @Override
  public RegexAccessServiceWithStorageCredentialsImpl get() {
    return new RegexAccessServiceWithStorageCredentialsImpl(
        DoubleCheck.lazy(storageKeyStoreOperationsProvider));
  }

  /**
   * Only stores the provider. No dependency is touched until get() is called.
   */
  public static RegexAccessServiceWithStorageCredentialsImpl_Factory create(
      Provider<StorageKeyStoreOperations> storageKeyStoreOperationsProvider) {
    return new RegexAccessServiceWithStorageCredentialsImpl_Factory(
        storageKeyStoreOperationsProvider);
  }

  /**
   * Direct construction path for callers that already hold a Lazy, with no provider involved.
   */
  public static RegexAccessServiceWithStorageCredentialsImpl newInstance(
      Lazy<StorageKeyStoreOperations> storageKeyStoreOperations) {
    return new RegexAccessServiceWithStorageCredentialsImpl(storageKeyStoreOperations);
  }
}
