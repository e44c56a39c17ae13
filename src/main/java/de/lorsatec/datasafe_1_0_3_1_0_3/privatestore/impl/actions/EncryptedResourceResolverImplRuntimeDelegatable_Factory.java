/*
 * Builds EncryptedResourceResolverImplRuntimeDelegatable objects for a Dagger dependency graph by
 * keeping one Provider per constructor argument. The graph supplies the four providers through
 * create or the constructor. Each get() call then pulls one value from every provider and passes
 * them to a new instance, in the order registry, bucket access service, resolver, path encryption.
 * newInstance skips the providers for callers that already hold all four dependencies.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.privatestore.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.PathEncryption;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.privatestore.impl.actions.EncryptedResourceResolverImplRuntimeDelegatable;

import javax.inject.Provider;

public final class EncryptedResourceResolverImplRuntimeDelegatable_Factory implements Factory<EncryptedResourceResolverImplRuntimeDelegatable> {
  /**
   * Supplies the OverridesRegistry, which goes in as the first constructor argument. Providers are
   * stored without checks, so a null one only fails, with a NullPointerException, once get()
   * dereferences it.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<BucketAccessService> bucketAccessServiceProvider;

  private final Provider<ResourceResolver> resolverProvider;

  private final Provider<PathEncryption> pathEncryptionProvider;

  public EncryptedResourceResolverImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<BucketAccessService> bucketAccessServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<PathEncryption> pathEncryptionProvider) {
    this.contextProvider = contextProvider;
    this.bucketAccessServiceProvider = bucketAccessServiceProvider;
    this.resolverProvider = resolverProvider;
    this.pathEncryptionProvider = pathEncryptionProvider;
  }

  @Override
  public EncryptedResourceResolverImplRuntimeDelegatable get() {
    // Nothing is cached here. Every call invokes all four providers and builds a fresh object, so
    // any sharing of dependencies between instances comes only from how each provider is scoped.
    return
        new EncryptedResourceResolverImplRuntimeDelegatable(
            contextProvider.get(), bucketAccessServiceProvider.get(), resolverProvider.get(), pathEncryptionProvider.get());
  }

  /**
   * Static entry point with the same effect as the public constructor. The provider order must
   * match the field order, because get() forwards them positionally.
   */
  public static EncryptedResourceResolverImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<BucketAccessService> bucketAccessServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<PathEncryption> pathEncryptionProvider) {
    return new EncryptedResourceResolverImplRuntimeDelegatable_Factory(contextProvider, bucketAccessServiceProvider, resolverProvider, pathEncryptionProvider);
  }

  /**
   * Proxies {@link EncryptedResourceResolverImplRuntimeDelegatable#EncryptedResourceResolverImplRuntimeDelegatable}.
   */
  public static EncryptedResourceResolverImplRuntimeDelegatable newInstance(OverridesRegistry context, BucketAccessService bucketAccessService, ResourceResolver resolver, PathEncryption pathEncryption) {
    return new EncryptedResourceResolverImplRuntimeDelegatable(context, bucketAccessService, resolver, pathEncryption);
  }
}
