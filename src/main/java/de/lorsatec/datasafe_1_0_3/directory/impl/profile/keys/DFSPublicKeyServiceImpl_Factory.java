/*
 * Builds DFSPublicKeyServiceImpl for Dagger from five providers: key store cache, bucket access,
 * profile retrieval, storage reading and JSON serde. get() pulls one value from each provider per
 * call and hands them to the constructor in its parameter order. create() packages the providers
 * into a factory, and newInstance() builds directly from values already resolved. Unlike the
 * runtime-delegatable factory, no overrides registry takes part, so the plain implementation is
 * always what gets built.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;

import javax.inject.Provider;

public final class DFSPublicKeyServiceImpl_Factory implements Factory<DFSPublicKeyServiceImpl> {
  private final Provider<KeyStoreCache> keystoreCacheProvider;

  private final Provider<BucketAccessService> bucketAccessServiceProvider;

  private final Provider<ProfileRetrievalService> profilesProvider;

  private final Provider<StorageReadService> readServiceProvider;

  private final Provider<GsonSerde> serdeProvider;

  public DFSPublicKeyServiceImpl_Factory(Provider<KeyStoreCache> keystoreCacheProvider,
      Provider<BucketAccessService> bucketAccessServiceProvider,
      Provider<ProfileRetrievalService> profilesProvider,
      Provider<StorageReadService> readServiceProvider, Provider<GsonSerde> serdeProvider) {
    this.keystoreCacheProvider = keystoreCacheProvider;
    this.bucketAccessServiceProvider = bucketAccessServiceProvider;
    this.profilesProvider = profilesProvider;
    this.readServiceProvider = readServiceProvider;
    this.serdeProvider = serdeProvider;
  }

  @Override
  public DFSPublicKeyServiceImpl get() {
    // A fresh constructor call happens on every get(). Any reuse of the underlying dependencies
    // comes only from how each provider is bound, and the providers are asked left to right.
    return new DFSPublicKeyServiceImpl(keystoreCacheProvider.get(), bucketAccessServiceProvider.get(), profilesProvider.get(), readServiceProvider.get(), serdeProvider.get());
  }

  public static DFSPublicKeyServiceImpl_Factory create(
      Provider<KeyStoreCache> keystoreCacheProvider,
      Provider<BucketAccessService> bucketAccessServiceProvider,
      Provider<ProfileRetrievalService> profilesProvider,
      Provider<StorageReadService> readServiceProvider, Provider<GsonSerde> serdeProvider) {
    return new DFSPublicKeyServiceImpl_Factory(keystoreCacheProvider, bucketAccessServiceProvider, profilesProvider, readServiceProvider, serdeProvider);
  }

  public static DFSPublicKeyServiceImpl newInstance(KeyStoreCache keystoreCache,
      BucketAccessService bucketAccessService, ProfileRetrievalService profiles,
      StorageReadService readService, GsonSerde serde) {
    // Same construction as get() but without providers, so nothing is looked up lazily.
    return new DFSPublicKeyServiceImpl(keystoreCache, bucketAccessService, profiles, readService, serde);
  }
}
