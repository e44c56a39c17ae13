/*
 * Builds EncryptedLatestLinkServiceImpl objects for the dagger Factory contract from three
 * providers: a resolver, a private-space service and a profile-retrieval service. The constructor
 * or create stores the providers. Each later get() takes one value from every provider and passes
 * them to a fresh constructor call. newInstance skips the providers for callers that already hold
 * the three objects.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.metainfo.version.impl.version.latest;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.privatestore.api.PrivateSpaceService;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.EncryptedLatestLinkServiceImpl;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EncryptedLatestLinkServiceImpl_Factory implements Factory<EncryptedLatestLinkServiceImpl> {
  // The provider is kept unresolved, so each get() asks it again rather than reusing a value
  // captured at construction.
  private final Provider<EncryptedResourceResolver> resolverProvider;

  private final Provider<PrivateSpaceService> privateSpaceProvider;

  private final Provider<ProfileRetrievalService> profilesProvider;

  public EncryptedLatestLinkServiceImpl_Factory(
      Provider<EncryptedResourceResolver> resolverProvider,
      Provider<PrivateSpaceService> privateSpaceProvider,
      Provider<ProfileRetrievalService> profilesProvider) {
    this.resolverProvider = resolverProvider;
    this.privateSpaceProvider = privateSpaceProvider;
    this.profilesProvider = profilesProvider;
  }

  @Override
  public EncryptedLatestLinkServiceImpl get() {
    // Java evaluates arguments left to right, so the resolver provider is queried first, then
    // private space, then profiles; if any of them throws, no instance is built.
    return new EncryptedLatestLinkServiceImpl(resolverProvider.get(), privateSpaceProvider.get(), profilesProvider.get());
  }

  public static EncryptedLatestLinkServiceImpl_Factory create(
      Provider<EncryptedResourceResolver> resolverProvider,
      Provider<PrivateSpaceService> privateSpaceProvider,
      Provider<ProfileRetrievalService> profilesProvider) {
    return new EncryptedLatestLinkServiceImpl_Factory(resolverProvider, privateSpaceProvider, profilesProvider);
  }

  public static EncryptedLatestLinkServiceImpl newInstance(
      EncryptedResourceResolver resolver, PrivateSpaceService privateSpace,
      ProfileRetrievalService profiles) {
    return new EncryptedLatestLinkServiceImpl(resolver, privateSpace, profiles);
  }
}
