/*
 * Builds EncryptedResourceResolverImpl objects for dagger from three providers: bucket access
 * service, resource resolver and path encryption. Unlike the delegatable variant, it takes no
 * OverridesRegistry. Every get() resolves the three providers in that order and constructs a fresh
 * instance, so the providers are read at request time. create wraps providers into a factory, and
 * newInstance takes resolved values directly.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.privatestore.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.PathEncryption;
import de.lorsatec.datasafe_1_0_3.privatestore.impl.actions.EncryptedResourceResolverImpl;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EncryptedResourceResolverImpl_Factory implements Factory<EncryptedResourceResolverImpl> {
  private final Provider<BucketAccessService> bucketAccessServiceProvider;

  private final Provider<ResourceResolver> resolverProvider;

  private final Provider<PathEncryption> pathEncryptionProvider;

  // Keeps the providers unchanged and unchecked; none of them is called until get() runs.
  public EncryptedResourceResolverImpl_Factory(
      Provider<BucketAccessService> bucketAccessServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<PathEncryption> pathEncryptionProvider) {
    this.bucketAccessServiceProvider = bucketAccessServiceProvider;
    this.resolverProvider = resolverProvider;
    this.pathEncryptionProvider = pathEncryptionProvider;
  }

  // Produces a new EncryptedResourceResolverImpl on each call, and the factory holds no instance
  // between calls. A null provider fails here rather than at construction.
  @Override
  public EncryptedResourceResolverImpl get() {
    return new EncryptedResourceResolverImpl(bucketAccessServiceProvider.get(), resolverProvider.get(), pathEncryptionProvider.get());
  }

  public static EncryptedResourceResolverImpl_Factory create(
      Provider<BucketAccessService> bucketAccessServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<PathEncryption> pathEncryptionProvider) {
    return new EncryptedResourceResolverImpl_Factory(bucketAccessServiceProvider, resolverProvider, pathEncryptionProvider);
  }

  // Bypasses the providers entirely, which is useful when the three dependencies are already at
  // hand.
  public static EncryptedResourceResolverImpl newInstance(BucketAccessService bucketAccessService,
      ResourceResolver resolver, PathEncryption pathEncryption) {
    return new EncryptedResourceResolverImpl(bucketAccessService, resolver, pathEncryption);
  }
}
