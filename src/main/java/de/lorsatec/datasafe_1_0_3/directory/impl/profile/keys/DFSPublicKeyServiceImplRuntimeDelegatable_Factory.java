/*
 * Builds DFSPublicKeyServiceImplRuntimeDelegatable instances for Dagger. Six providers are held,
 * and each get() asks every provider for its value once and passes the results to the constructor
 * in a fixed order, with the overrides registry first and the five service dependencies after it.
 * create() wraps a set of providers into a factory. newInstance() skips providers and takes values
 * the caller has already resolved.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;

import javax.inject.Provider;

public final class DFSPublicKeyServiceImplRuntimeDelegatable_Factory implements Factory<DFSPublicKeyServiceImplRuntimeDelegatable> {
  /**
   * Supplies the overrides registry. It is the only dependency beyond those
   * DFSPublicKeyServiceImpl_Factory passes, and it becomes the built object's first constructor
   * argument.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<KeyStoreCache> keystoreCacheProvider;

  private final Provider<BucketAccessService> bucketAccessServiceProvider;

  private final Provider<ProfileRetrievalService> profilesProvider;

  private final Provider<StorageReadService> readServiceProvider;

  private final Provider<GsonSerde> serdeProvider;

  public DFSPublicKeyServiceImplRuntimeDelegatable_Factory(Provider<OverridesRegistry> contextProvider,
      Provider<KeyStoreCache> keystoreCacheProvider,
      Provider<BucketAccessService> bucketAccessServiceProvider,
      Provider<ProfileRetrievalService> profilesProvider,
      Provider<StorageReadService> readServiceProvider, Provider<GsonSerde> serdeProvider) {
    this.contextProvider = contextProvider;
    this.keystoreCacheProvider = keystoreCacheProvider;
    this.bucketAccessServiceProvider = bucketAccessServiceProvider;
    this.profilesProvider = profilesProvider;
    this.readServiceProvider = readServiceProvider;
    this.serdeProvider = serdeProvider;
  }

  @Override
  public DFSPublicKeyServiceImplRuntimeDelegatable get() {
    // A new object is built on every call. Whether two calls share the same cache, storage or
    // serde instances depends only on how each provider is bound. Arguments are resolved left to
    // right, so a provider that throws stops construction before the later providers are asked.
    return new DFSPublicKeyServiceImplRuntimeDelegatable(contextProvider.get(), keystoreCacheProvider.get(), bucketAccessServiceProvider.get(), profilesProvider.get(), readServiceProvider.get(), serdeProvider.get());
  }

  public static DFSPublicKeyServiceImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider, Provider<KeyStoreCache> keystoreCacheProvider,
      Provider<BucketAccessService> bucketAccessServiceProvider,
      Provider<ProfileRetrievalService> profilesProvider,
      Provider<StorageReadService> readServiceProvider, Provider<GsonSerde> serdeProvider) {
    // Static entry point equal to the constructor. It only stores the providers, and nothing is
    // resolved until get() runs.
    return new DFSPublicKeyServiceImplRuntimeDelegatable_Factory(contextProvider, keystoreCacheProvider, bucketAccessServiceProvider, profilesProvider, readServiceProvider, serdeProvider);
  }

  public static DFSPublicKeyServiceImplRuntimeDelegatable newInstance(OverridesRegistry context,
      KeyStoreCache keystoreCache, BucketAccessService bucketAccessService,
      ProfileRetrievalService profiles, StorageReadService readService, GsonSerde serde) {
    // No provider is consulted here, so the registry and the services reach the constructor
    // exactly as given, including a null registry.
    return new DFSPublicKeyServiceImplRuntimeDelegatable(context, keystoreCache, bucketAccessService, profiles, readService, serde);
  }
}
