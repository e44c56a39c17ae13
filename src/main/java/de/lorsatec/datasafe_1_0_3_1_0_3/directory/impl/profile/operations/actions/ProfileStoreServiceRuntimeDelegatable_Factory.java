/*
 * Produces ProfileStoreServiceRuntimeDelegatable objects under Dagger's Factory contract. It holds
 * six providers: the overrides registry, the Gson serde, the user profile cache, DFS
 * configuration, bucket access and the storage write service. On get(), each provider is asked
 * once, left to right, and the values go to the constructor in that order. create builds a factory
 * from providers, and newInstance takes the six resolved values directly.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.directory.impl.profile.operations.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.UserProfileCache;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileStoreServiceRuntimeDelegatable;

import javax.inject.Provider;

public final class ProfileStoreServiceRuntimeDelegatable_Factory
    implements Factory<ProfileStoreServiceRuntimeDelegatable> {
  /**
   * The registry is the first constructor argument. It is followed by the same five dependencies,
   * in the same order, that the ProfileStoreService factory uses.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<GsonSerde> serdeProvider;

  private final Provider<UserProfileCache> profileCacheProvider;

  private final Provider<DFSConfig> dfsConfigProvider;

  private final Provider<BucketAccessService> accessProvider;

  private final Provider<StorageWriteService> writeServiceProvider;

  /**
   * Only stores the providers; a null one surfaces as a NullPointerException on the first get(),
   * not here.
   */
  public ProfileStoreServiceRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<GsonSerde> serdeProvider,
      Provider<UserProfileCache> profileCacheProvider,
      Provider<DFSConfig> dfsConfigProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<StorageWriteService> writeServiceProvider) {
    this.contextProvider = contextProvider;
    this.serdeProvider = serdeProvider;
    this.profileCacheProvider = profileCacheProvider;
    this.dfsConfigProvider = dfsConfigProvider;
    this.accessProvider = accessProvider;
    this.writeServiceProvider = writeServiceProvider;
  }

  @Override
  public ProfileStoreServiceRuntimeDelegatable get() {
    // All six parameter types differ, so reordering these arguments would not compile. Adding a
    // dependency means changing the field, this constructor call, create and newInstance together
    // so the four stay aligned.
    return new ProfileStoreServiceRuntimeDelegatable(
        contextProvider.get(),
        serdeProvider.get(),
        profileCacheProvider.get(),
        dfsConfigProvider.get(),
        accessProvider.get(),
        writeServiceProvider.get());
  }

  public static ProfileStoreServiceRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<GsonSerde> serdeProvider,
      Provider<UserProfileCache> profileCacheProvider,
      Provider<DFSConfig> dfsConfigProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<StorageWriteService> writeServiceProvider) {
    return new ProfileStoreServiceRuntimeDelegatable_Factory(
        contextProvider,
        serdeProvider,
        profileCacheProvider,
        dfsConfigProvider,
        accessProvider,
        writeServiceProvider);
  }

  /**
   * Builds the object directly from already-resolved values in the same six-slot order, with no
   * provider lookup.
   */
  public static ProfileStoreServiceRuntimeDelegatable newInstance(
      OverridesRegistry context,
      GsonSerde serde,
      UserProfileCache profileCache,
      DFSConfig dfsConfig,
      BucketAccessService access,
      StorageWriteService writeService) {
    return new ProfileStoreServiceRuntimeDelegatable(
        context, serde, profileCache, dfsConfig, access, writeService);
  }
}
