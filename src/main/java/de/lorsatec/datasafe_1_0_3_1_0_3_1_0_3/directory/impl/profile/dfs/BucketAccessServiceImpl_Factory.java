/*
 * Dagger factory for the bucket access service. Each get() call builds a new instance whose key
 * store operations are wrapped in a memoizing Lazy.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.directory.impl.profile.dfs;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.dfs.BucketAccessServiceImpl;

import javax.inject.Provider;

public final class BucketAccessServiceImpl_Factory implements Factory<BucketAccessServiceImpl> {
  private final Provider<StorageKeyStoreOperations> storageKeyStoreOperationsProvider;

  public BucketAccessServiceImpl_Factory(
      Provider<StorageKeyStoreOperations> storageKeyStoreOperationsProvider) {
    this.storageKeyStoreOperationsProvider = storageKeyStoreOperationsProvider;
  }

  @Override
  public BucketAccessServiceImpl get() {
    // The provider is not called here. The wrapped Lazy calls it on first use and returns the same
    // instance afterwards.
    return new BucketAccessServiceImpl(DoubleCheck.lazy(storageKeyStoreOperationsProvider));
  }

  public static BucketAccessServiceImpl_Factory create(
      Provider<StorageKeyStoreOperations> storageKeyStoreOperationsProvider) {
    return new BucketAccessServiceImpl_Factory(storageKeyStoreOperationsProvider);
  }

  /**
   * Constructs the service directly from an existing Lazy, for callers that already hold one
   * instead of a provider.
   */
  public static BucketAccessServiceImpl newInstance(
      Lazy<StorageKeyStoreOperations> storageKeyStoreOperations) {
    return new BucketAccessServiceImpl(storageKeyStoreOperations);
  }
}
