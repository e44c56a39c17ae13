/*
 * Builds ListInboxImplRuntimeDelegatable objects for Dagger from five javax.inject providers held
 * in final fields. Each get() call asks every provider for a value and passes the results, in
 * constructor order, to a new instance. create() wraps a set of providers into a factory.
 * newInstance() skips providers and builds straight from values the caller already has. Nothing is
 * cached here, so whether two built objects share a dependency depends only on what the providers
 * return.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.inbox.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.ListInboxImplRuntimeDelegatable;

import javax.inject.Provider;

public final class ListInboxImplRuntimeDelegatable_Factory
    implements Factory<ListInboxImplRuntimeDelegatable> {
  /**
   * Resolved first in get(), since Java evaluates constructor arguments left to right. Whatever it
   * yields, null included, reaches the constructor unchanged.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<PrivateKeyService> keyServiceProvider;

  private final Provider<ProfileRetrievalService> profileRetrievalServiceProvider;

  private final Provider<ResourceResolver> resolverProvider;

  private final Provider<StorageListService> listServiceProvider;

  public ListInboxImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<PrivateKeyService> keyServiceProvider,
      Provider<ProfileRetrievalService> profileRetrievalServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<StorageListService> listServiceProvider) {
    this.contextProvider = contextProvider;
    this.keyServiceProvider = keyServiceProvider;
    this.profileRetrievalServiceProvider = profileRetrievalServiceProvider;
    this.resolverProvider = resolverProvider;
    this.listServiceProvider = listServiceProvider;
  }

  @Override
  public ListInboxImplRuntimeDelegatable get() {
    return new ListInboxImplRuntimeDelegatable(
        contextProvider.get(),
        keyServiceProvider.get(),
        profileRetrievalServiceProvider.get(),
        resolverProvider.get(),
        listServiceProvider.get());
  }

  public static ListInboxImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<PrivateKeyService> keyServiceProvider,
      Provider<ProfileRetrievalService> profileRetrievalServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<StorageListService> listServiceProvider) {
    return new ListInboxImplRuntimeDelegatable_Factory(
        contextProvider,
        keyServiceProvider,
        profileRetrievalServiceProvider,
        resolverProvider,
        listServiceProvider);
  }

  /**
   * For callers that already hold the dependencies. No provider is consulted, and the arguments go
   * to the constructor in the same order that get() uses.
   */
  public static ListInboxImplRuntimeDelegatable newInstance(
      OverridesRegistry context,
      PrivateKeyService keyService,
      ProfileRetrievalService profileRetrievalService,
      ResourceResolver resolver,
      StorageListService listService) {
    return new ListInboxImplRuntimeDelegatable(
        context, keyService, profileRetrievalService, resolver, listService);
  }
}
