/*
 * Supplies ListInboxImpl instances to Dagger from four providers: a private-key service, a profile
 * retrieval service, a resource resolver and a storage list service. get() pulls one value from
 * each provider on every call and constructs a new object. create() bundles providers into a
 * factory, and newInstance() constructs directly from resolved values.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.inbox.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.ListInboxImpl;

import javax.inject.Provider;

public final class ListInboxImpl_Factory implements Factory<ListInboxImpl> {
  /**
   * Asked first in get(); the argument order here must match the ListInboxImpl constructor's
   * parameter order.
   */
  private final Provider<PrivateKeyService> keyServiceProvider;

  private final Provider<ProfileRetrievalService> profileRetrievalServiceProvider;

  private final Provider<ResourceResolver> resolverProvider;

  private final Provider<StorageListService> listServiceProvider;

  public ListInboxImpl_Factory(
      Provider<PrivateKeyService> keyServiceProvider,
      Provider<ProfileRetrievalService> profileRetrievalServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<StorageListService> listServiceProvider) {
    this.keyServiceProvider = keyServiceProvider;
    this.profileRetrievalServiceProvider = profileRetrievalServiceProvider;
    this.resolverProvider = resolverProvider;
    this.listServiceProvider = listServiceProvider;
  }

  @Override
  public ListInboxImpl get() {
    return new ListInboxImpl(
        keyServiceProvider.get(),
        profileRetrievalServiceProvider.get(),
        resolverProvider.get(),
        listServiceProvider.get());
  }

  public static ListInboxImpl_Factory create(
      Provider<PrivateKeyService> keyServiceProvider,
      Provider<ProfileRetrievalService> profileRetrievalServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<StorageListService> listServiceProvider) {
    return new ListInboxImpl_Factory(
        keyServiceProvider, profileRetrievalServiceProvider, resolverProvider, listServiceProvider);
  }

  /**
   * Builds without providers. It matches get() argument for argument, so the two paths construct
   * the same way.
   */
  public static ListInboxImpl newInstance(
      PrivateKeyService keyService,
      ProfileRetrievalService profileRetrievalService,
      ResourceResolver resolver,
      StorageListService listService) {
    return new ListInboxImpl(keyService, profileRetrievalService, resolver, listService);
  }
}
