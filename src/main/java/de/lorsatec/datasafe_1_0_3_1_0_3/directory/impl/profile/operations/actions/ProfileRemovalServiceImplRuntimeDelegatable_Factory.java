/*
 * Builds ProfileRemovalServiceImplRuntimeDelegatable objects for Dagger from nine Providers that
 * are resolved only when get is called. The OverridesRegistry context comes first, followed by the
 * private key service, the key store and user profile caches, and the list, bucket access, config,
 * remove and retrieval services. Unlike the registration factories, DFSConfig sits in the middle
 * of this list, so keep the positions in the fields, get, create and newInstance aligned with the
 * target constructor when editing.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.directory.impl.profile.operations.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.KeyStoreCache;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.UserProfileCache;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileRemovalServiceImplRuntimeDelegatable;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so a component can obtain a fresh removal service without wiring its
 * nine dependencies itself.
 */
public final class ProfileRemovalServiceImplRuntimeDelegatable_Factory implements Factory<ProfileRemovalServiceImplRuntimeDelegatable> {
  /**
   * Kept as an unresolved provider, like the fields below, so lookup is deferred to each get.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  private final Provider<KeyStoreCache> keyStoreCacheProvider;

  private final Provider<UserProfileCache> profileCacheProvider;

  private final Provider<StorageListService> listServiceProvider;

  private final Provider<BucketAccessService> accessProvider;

  private final Provider<DFSConfig> dfsConfigProvider;

  private final Provider<StorageRemoveService> removeServiceProvider;

  private final Provider<ProfileRetrievalService> retrievalServiceProvider;

  /**
   * Only records the providers; nothing is resolved or checked for null here.
   */
  public ProfileRemovalServiceImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<KeyStoreCache> keyStoreCacheProvider,
      Provider<UserProfileCache> profileCacheProvider,
      Provider<StorageListService> listServiceProvider,
      Provider<BucketAccessService> accessProvider, Provider<DFSConfig> dfsConfigProvider,
      Provider<StorageRemoveService> removeServiceProvider,
      Provider<ProfileRetrievalService> retrievalServiceProvider) {
    this.contextProvider = contextProvider;
    this.privateKeyServiceProvider = privateKeyServiceProvider;
    this.keyStoreCacheProvider = keyStoreCacheProvider;
    this.profileCacheProvider = profileCacheProvider;
    this.listServiceProvider = listServiceProvider;
    this.accessProvider = accessProvider;
    this.dfsConfigProvider = dfsConfigProvider;
    this.removeServiceProvider = removeServiceProvider;
    this.retrievalServiceProvider = retrievalServiceProvider;
  }

  @Override
  public ProfileRemovalServiceImplRuntimeDelegatable get() {
    // Each provider's get runs once per call, left to right, from the context through the
    // retrieval service. An exception from an earlier provider means the later ones are never
    // asked.
    return new ProfileRemovalServiceImplRuntimeDelegatable(contextProvider.get(), privateKeyServiceProvider.get(), keyStoreCacheProvider.get(), profileCacheProvider.get(), listServiceProvider.get(), accessProvider.get(), dfsConfigProvider.get(), removeServiceProvider.get(), retrievalServiceProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same nine providers in the same order.
   */
  public static ProfileRemovalServiceImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<KeyStoreCache> keyStoreCacheProvider,
      Provider<UserProfileCache> profileCacheProvider,
      Provider<StorageListService> listServiceProvider,
      Provider<BucketAccessService> accessProvider, Provider<DFSConfig> dfsConfigProvider,
      Provider<StorageRemoveService> removeServiceProvider,
      Provider<ProfileRetrievalService> retrievalServiceProvider) {
    return new ProfileRemovalServiceImplRuntimeDelegatable_Factory(contextProvider, privateKeyServiceProvider, keyStoreCacheProvider, profileCacheProvider, listServiceProvider, accessProvider, dfsConfigProvider, removeServiceProvider, retrievalServiceProvider);
  }

  /**
   * Builds the object straight from dependencies the caller already has, with no provider lookup.
   */
  public static ProfileRemovalServiceImplRuntimeDelegatable newInstance(OverridesRegistry context,
      PrivateKeyService privateKeyService, KeyStoreCache keyStoreCache,
      UserProfileCache profileCache, StorageListService listService, BucketAccessService access,
      DFSConfig dfsConfig, StorageRemoveService removeService,
      ProfileRetrievalService retrievalService) {
    return new ProfileRemovalServiceImplRuntimeDelegatable(context, privateKeyService, keyStoreCache, profileCache, listService, access, dfsConfig, removeService, retrievalService);
  }
}
