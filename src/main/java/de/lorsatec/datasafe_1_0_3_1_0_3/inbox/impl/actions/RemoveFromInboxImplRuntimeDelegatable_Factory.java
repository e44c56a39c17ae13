/*
 * Builds RemoveFromInboxImplRuntimeDelegatable objects for Dagger's Factory interface from four
 * providers: the overrides registry, private keys, resource resolution and the storage remover.
 * The constructor stores the providers without calling them. Each get() call asks every provider
 * once and builds a fresh object, so the factory holds no instance of its own. create() wraps
 * providers in a new factory. newInstance() takes values that are already resolved.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.inbox.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.RemoveFromInboxImplRuntimeDelegatable;

import javax.inject.Provider;

public final class RemoveFromInboxImplRuntimeDelegatable_Factory
    implements Factory<RemoveFromInboxImplRuntimeDelegatable> {
  /**
   * Supplies the registry that goes first to the constructor, ahead of the three service
   * dependencies.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<PrivateKeyService> keyServiceProvider;

  private final Provider<ResourceResolver> resolverProvider;

  private final Provider<StorageRemoveService> removerProvider;

  public RemoveFromInboxImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<PrivateKeyService> keyServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<StorageRemoveService> removerProvider) {
    // Nothing is resolved yet; a provider that fails only fails later, when get() calls it.
    this.contextProvider = contextProvider;
    this.keyServiceProvider = keyServiceProvider;
    this.resolverProvider = resolverProvider;
    this.removerProvider = removerProvider;
  }

  @Override
  public RemoveFromInboxImplRuntimeDelegatable get() {
    // The order must match the constructor: registry, private keys, resolver, remover.
    return new RemoveFromInboxImplRuntimeDelegatable(
        contextProvider.get(),
        keyServiceProvider.get(),
        resolverProvider.get(),
        removerProvider.get());
  }

  public static RemoveFromInboxImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<PrivateKeyService> keyServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<StorageRemoveService> removerProvider) {
    return new RemoveFromInboxImplRuntimeDelegatable_Factory(
        contextProvider, keyServiceProvider, resolverProvider, removerProvider);
  }

  /**
   * Takes the same four values as get(), in the same order, for callers that already hold them.
   */
  public static RemoveFromInboxImplRuntimeDelegatable newInstance(
      OverridesRegistry context,
      PrivateKeyService keyService,
      ResourceResolver resolver,
      StorageRemoveService remover) {
    return new RemoveFromInboxImplRuntimeDelegatable(context, keyService, resolver, remover);
  }
}
