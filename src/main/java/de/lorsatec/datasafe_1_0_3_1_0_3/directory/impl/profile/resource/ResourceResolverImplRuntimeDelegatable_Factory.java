/*
 * Supplies ResourceResolverImplRuntimeDelegatable objects from three providers: an
 * OverridesRegistry, a profile retrieval service and a bucket access service. The constructor and
 * create only hold the providers. Each get() call resolves all three and passes them through
 * newInstance to the constructor, so every call yields a new resolver object.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.directory.impl.profile.resource;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.resource.ResourceResolverImplRuntimeDelegatable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourceResolverImplRuntimeDelegatable_Factory implements Factory<ResourceResolverImplRuntimeDelegatable> {
  // The OverridesRegistry is passed as the first constructor argument, ahead of the two services
  // that ResourceResolverImpl_Factory also takes.
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<ProfileRetrievalService> profileProvider;

  private final Provider<BucketAccessService> bucketAccessServiceProvider;

  public ResourceResolverImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<ProfileRetrievalService> profileProvider,
      Provider<BucketAccessService> bucketAccessServiceProvider) {
    this.contextProvider = contextProvider;
    this.profileProvider = profileProvider;
    this.bucketAccessServiceProvider = bucketAccessServiceProvider;
  }

  @Override
  public ResourceResolverImplRuntimeDelegatable get() {
    return newInstance(contextProvider.get(), profileProvider.get(), bucketAccessServiceProvider.get());
  }

  public static ResourceResolverImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<ProfileRetrievalService> profileProvider,
      Provider<BucketAccessService> bucketAccessServiceProvider) {
    return new ResourceResolverImplRuntimeDelegatable_Factory(contextProvider, profileProvider, bucketAccessServiceProvider);
  }

  // Takes the same argument order as get(): registry, then profile retrieval, then bucket access.
  // Callers that already hold the three objects can use it without wrapping them in providers.
  public static ResourceResolverImplRuntimeDelegatable newInstance(OverridesRegistry context,
      ProfileRetrievalService profile, BucketAccessService bucketAccessService) {
    return new ResourceResolverImplRuntimeDelegatable(context, profile, bucketAccessService);
  }
}
