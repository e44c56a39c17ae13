/*
 * Dagger factory that builds ResourceResolverImplRuntimeDelegatable from three injected providers:
 * an OverridesRegistry, a ProfileRetrievalService and a BucketAccessService. The container holds
 * one factory and calls get() whenever it needs an instance, while newInstance lets callers
 * construct one directly from ready dependencies.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.resource;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;

import javax.inject.Provider;

public final class ResourceResolverImplRuntimeDelegatable_Factory implements
        Factory<ResourceResolverImplRuntimeDelegatable> {
  /**
   * Resolved on every get() call; the factory caches no dependency itself.
   */
  private final Provider<OverridesRegistry> contextProvider;
  private final Provider<ProfileRetrievalService> profileProvider;
  private final Provider<BucketAccessService> bucketAccessServiceProvider;

  public ResourceResolverImplRuntimeDelegatable_Factory(Provider<OverridesRegistry> contextProvider,
      Provider<ProfileRetrievalService> profileProvider,
      Provider<BucketAccessService> bucketAccessServiceProvider) {
    this.contextProvider = contextProvider;
    this.profileProvider = profileProvider;
    this.bucketAccessServiceProvider = bucketAccessServiceProvider;
  }

  @Override
  public ResourceResolverImplRuntimeDelegatable get() {
    // Each call asks every provider anew, so whether instances are shared depends on the
    // providers' scopes. Arguments go in constructor order: registry, profile service, bucket
    // access.
    return new ResourceResolverImplRuntimeDelegatable(contextProvider.get(), profileProvider.get(), bucketAccessServiceProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so nothing is built until get() runs.
   */
  public static ResourceResolverImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<ProfileRetrievalService> profileProvider,
      Provider<BucketAccessService> bucketAccessServiceProvider) {
    return new ResourceResolverImplRuntimeDelegatable_Factory(contextProvider, profileProvider, bucketAccessServiceProvider);
  }

  /**
   * Same construction as get(), but with values already in hand instead of providers.
   */
  public static ResourceResolverImplRuntimeDelegatable newInstance(OverridesRegistry context,
      ProfileRetrievalService profile, BucketAccessService bucketAccessService) {
    return new ResourceResolverImplRuntimeDelegatable(context, profile, bucketAccessService);
  }
}
