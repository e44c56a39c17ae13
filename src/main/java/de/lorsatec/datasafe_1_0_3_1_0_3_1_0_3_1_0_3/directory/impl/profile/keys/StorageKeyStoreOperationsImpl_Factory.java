/*
 * Provides StorageKeyStoreOperationsImpl objects to Dagger through six Providers covering Gson
 * serialization, the key store service, generic keystore operations, profile retrieval, bucket
 * access and the keystore cache. The constructor and create just record them. get() resolves each
 * one and builds a fresh StorageKeyStoreOperationsImpl, while newInstance does the same from
 * values the caller already holds.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.keys;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.GenericKeystoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.StorageKeyStoreOperationsImpl;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.KeyStoreCache;

import javax.inject.Provider;

public final class StorageKeyStoreOperationsImpl_Factory implements Factory<StorageKeyStoreOperationsImpl> {
  /**
   * Supplies the GsonSerde passed first. Unlike the runtime-delegatable variant, this factory
   * takes no OverridesRegistry.
   */
  private final Provider<GsonSerde> gsonProvider;

  private final Provider<KeyStoreService> keyStoreServiceProvider;

  private final Provider<GenericKeystoreOperations> genericOperProvider;

  private final Provider<ProfileRetrievalService> profileProvider;

  private final Provider<BucketAccessService> accessProvider;

  private final Provider<KeyStoreCache> keystoreCacheProvider;

  /**
   * Stores the six Providers unchecked and unresolved. A null Provider here only fails with a
   * NullPointerException once get() dereferences it.
   */
  public StorageKeyStoreOperationsImpl_Factory(Provider<GsonSerde> gsonProvider,
      Provider<KeyStoreService> keyStoreServiceProvider,
      Provider<GenericKeystoreOperations> genericOperProvider,
      Provider<ProfileRetrievalService> profileProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<KeyStoreCache> keystoreCacheProvider) {
    this.gsonProvider = gsonProvider;
    this.keyStoreServiceProvider = keyStoreServiceProvider;
    this.genericOperProvider = genericOperProvider;
    this.profileProvider = profileProvider;
    this.accessProvider = accessProvider;
    this.keystoreCacheProvider = keystoreCacheProvider;
  }

  /**
   * A new StorageKeyStoreOperationsImpl per call. The Providers are asked in argument order, gson
   * first and keystoreCache last, and the first one that throws ends the call without a result.
   */
  @Override
  public StorageKeyStoreOperationsImpl get() {
    return new StorageKeyStoreOperationsImpl(
        gsonProvider.get(),
        keyStoreServiceProvider.get(),
        genericOperProvider.get(),
        profileProvider.get(),
        accessProvider.get(),
        keystoreCacheProvider.get());
  }

  /**
   * Static twin of the constructor; it keeps the same Provider order and calls no Provider.
   */
  public static StorageKeyStoreOperationsImpl_Factory create(Provider<GsonSerde> gsonProvider,
      Provider<KeyStoreService> keyStoreServiceProvider,
      Provider<GenericKeystoreOperations> genericOperProvider,
      Provider<ProfileRetrievalService> profileProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<KeyStoreCache> keystoreCacheProvider) {
    return new StorageKeyStoreOperationsImpl_Factory(gsonProvider, keyStoreServiceProvider, genericOperProvider, profileProvider, accessProvider, keystoreCacheProvider);
  }

  /**
   * Constructs directly from the six concrete dependencies; nothing is looked up through
   * Providers.
   */
  public static StorageKeyStoreOperationsImpl newInstance(GsonSerde gson,
      KeyStoreService keyStoreService, GenericKeystoreOperations genericOper,
      ProfileRetrievalService profile, BucketAccessService access, KeyStoreCache keystoreCache) {
    return new StorageKeyStoreOperationsImpl(gson, keyStoreService, genericOper, profile, access, keystoreCache);
  }
}
