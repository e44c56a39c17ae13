/*
 * Dagger factory for the regex access service that can be replaced at runtime through the
 * overrides registry. Each get() call pulls the registry from its provider immediately and passes
 * the key store operations as a Lazy. That dependency is therefore only resolved when the service
 * first needs it.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.directory.impl.profile.dfs;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.dfs.RegexAccessServiceWithStorageCredentialsImplRuntimeDelegatable;

import javax.inject.Provider;

public final class RegexAccessServiceWithStorageCredentialsImplRuntimeDelegatable_Factory
    implements Factory<RegexAccessServiceWithStorageCredentialsImplRuntimeDelegatable> {
  /**
   * Provider for the registry handed to the built service. Its value is fetched once per get()
   * call.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<StorageKeyStoreOperations> storageKeyStoreOperationsProvider;

  public RegexAccessServiceWithStorageCredentialsImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<StorageKeyStoreOperations> storageKeyStoreOperationsProvider) {
    this.contextProvider = contextProvider;
    this.storageKeyStoreOperationsProvider = storageKeyStoreOperationsProvider;
  }

  @Override
  public RegexAccessServiceWithStorageCredentialsImplRuntimeDelegatable get() {
    // Each built service gets its own Lazy wrapper. Whether two services end up with the same key
    // store instance depends on what the provider returns.
    return new RegexAccessServiceWithStorageCredentialsImplRuntimeDelegatable(
        contextProvider.get(), DoubleCheck.lazy(storageKeyStoreOperationsProvider));
  }

  public static RegexAccessServiceWithStorageCredentialsImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<StorageKeyStoreOperations> storageKeyStoreOperationsProvider) {
    return new RegexAccessServiceWithStorageCredentialsImplRuntimeDelegatable_Factory(
        contextProvider, storageKeyStoreOperationsProvider);
  }

  /**
   * Skips both providers, for callers that already hold the registry and the Lazy.
   */
  public static RegexAccessServiceWithStorageCredentialsImplRuntimeDelegatable newInstance(
      OverridesRegistry context, Lazy<StorageKeyStoreOperations> storageKeyStoreOperations) {
    return new RegexAccessServiceWithStorageCredentialsImplRuntimeDelegatable(
        context, storageKeyStoreOperations);
  }
}
