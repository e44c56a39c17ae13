/*
 * Supplies ResourceResolverImpl instances through Dagger's Factory contract, from a profile
 * retrieval service provider and a bucket access service provider. Each get call asks both
 * providers for a value and constructs a new resolver. newInstance does the same from objects the
 * caller already holds.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.directory.impl.profile.resource;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.resource.ResourceResolverImpl;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourceResolverImpl_Factory implements Factory<ResourceResolverImpl> {
  // Kept for reuse, so every get call queries these providers again instead of caching the first
  // results.
  private final Provider<ProfileRetrievalService> profileProvider;

  private final Provider<BucketAccessService> bucketAccessServiceProvider;

  public ResourceResolverImpl_Factory(Provider<ProfileRetrievalService> profileProvider,
      Provider<BucketAccessService> bucketAccessServiceProvider) {
    this.profileProvider = profileProvider;
    this.bucketAccessServiceProvider = bucketAccessServiceProvider;
  }

  @Override
  public ResourceResolverImpl get() {
    // The profile service goes first and the bucket service second, matching the constructor. Both
    // values pass through unchecked.
    return new ResourceResolverImpl(profileProvider.get(), bucketAccessServiceProvider.get());
  }

  public static ResourceResolverImpl_Factory create(
      Provider<ProfileRetrievalService> profileProvider,
      Provider<BucketAccessService> bucketAccessServiceProvider) {
    return new ResourceResolverImpl_Factory(profileProvider, bucketAccessServiceProvider);
  }

  public static ResourceResolverImpl newInstance(ProfileRetrievalService profile,
      BucketAccessService bucketAccessService) {
    return new ResourceResolverImpl(profile, bucketAccessService);
  }
}
