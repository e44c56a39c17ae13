/*
 * Dagger factory that builds the runtime-delegatable bucket access service from an overrides
 * registry and key store operations. Its get() method fetches the registry right away but wraps
 * the key store provider, so that dependency is resolved later.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.directory.impl.profile.dfs;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.dfs.BucketAccessServiceImplRuntimeDelegatable;

import javax.inject.Provider;

public final class BucketAccessServiceImplRuntimeDelegatable_Factory
    implements Factory<BucketAccessServiceImplRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<StorageKeyStoreOperations> storageKeyStoreOperationsProvider;

  public BucketAccessServiceImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<StorageKeyStoreOperations> storageKeyStoreOperationsProvider) {
    this.contextProvider = contextProvider;
    this.storageKeyStoreOperationsProvider = storageKeyStoreOperationsProvider;
  }

  @Override
  public BucketAccessServiceImplRuntimeDelegatable get() {
    // DoubleCheck.lazy defers calling the key store provider until the service first asks for it.
    // It then caches that one instance for later calls.
    return new BucketAccessServiceImplRuntimeDelegatable(
        contextProvider.get(), DoubleCheck.lazy(storageKeyStoreOperationsProvider));
  }

  /**
   * Static entry used by generated component code. It only stores the two providers, so nothing is
   * resolved until get() runs.
   */
  public static BucketAccessServiceImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<StorageKeyStoreOperations> storageKeyStoreOperationsProvider) {
    return new BucketAccessServiceImplRuntimeDelegatable_Factory(
        contextProvider, storageKeyStoreOperationsProvider);
  }

  /**
   * Builds the service from ready values without using the providers. The caller supplies the Lazy
   * itself.
   */
  public static BucketAccessServiceImplRuntimeDelegatable newInstance(
      OverridesRegistry context, Lazy<StorageKeyStoreOperations> storageKeyStoreOperations) {
    return new BucketAccessServiceImplRuntimeDelegatable(context, storageKeyStoreOperations);
  }
}
