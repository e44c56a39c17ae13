/*
 * Dagger factory that builds ResourceResolverImpl from a ProfileRetrievalService provider and a
 * BucketAccessService provider. The container keeps the factory and calls get() per instance, and
 * newInstance builds one from concrete dependencies without providers.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.resource;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;

import javax.inject.Provider;

public final class ResourceResolverImpl_Factory implements Factory<ResourceResolverImpl> {
  private final Provider<ProfileRetrievalService> profileProvider;

  private final Provider<BucketAccessService> bucketAccessServiceProvider;

  public ResourceResolverImpl_Factory(Provider<ProfileRetrievalService> profileProvider,
      Provider<BucketAccessService> bucketAccessServiceProvider) {
    this.profileProvider = profileProvider;
    this.bucketAccessServiceProvider = bucketAccessServiceProvider;
  }

  @Override
  public ResourceResolverImpl get() {
    // Both providers are queried on each call, profile first and then bucket access, matching the
    // constructor's parameter order.
    return new ResourceResolverImpl(profileProvider.get(), bucketAccessServiceProvider.get());
  }

  public static ResourceResolverImpl_Factory create(
      Provider<ProfileRetrievalService> profileProvider,
      Provider<BucketAccessService> bucketAccessServiceProvider) {
    return new ResourceResolverImpl_Factory(profileProvider, bucketAccessServiceProvider);
  }

  /**
   * Direct construction path with no provider lookup.
   */
  public static ResourceResolverImpl newInstance(ProfileRetrievalService profile,
      BucketAccessService bucketAccessService) {
    return new ResourceResolverImpl(profile, bucketAccessService);
  }
}
