/*
 * Supplies RemoveFromInboxImpl instances to Dagger from three providers: a private-key service, a
 * resource resolver and a storage remove service. Each get() resolves all three and constructs a
 * new object. create() bundles the providers, and newInstance() constructs from values the caller
 * already has.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.inbox.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.RemoveFromInboxImpl;

import javax.inject.Provider;

public final class RemoveFromInboxImpl_Factory implements Factory<RemoveFromInboxImpl> {
  private final Provider<PrivateKeyService> keyServiceProvider;

  private final Provider<ResourceResolver> resolverProvider;

  private final Provider<StorageRemoveService> removerProvider;

  public RemoveFromInboxImpl_Factory(
      Provider<PrivateKeyService> keyServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<StorageRemoveService> removerProvider) {
    this.keyServiceProvider = keyServiceProvider;
    this.resolverProvider = resolverProvider;
    this.removerProvider = removerProvider;
  }

  @Override
  public RemoveFromInboxImpl get() {
    return new RemoveFromInboxImpl(
        keyServiceProvider.get(), resolverProvider.get(), removerProvider.get());
  }

  public static RemoveFromInboxImpl_Factory create(
      Provider<PrivateKeyService> keyServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<StorageRemoveService> removerProvider) {
    return new RemoveFromInboxImpl_Factory(keyServiceProvider, resolverProvider, removerProvider);
  }

  /**
   * Skips providers and uses the same argument order as get(), so both paths yield equivalent
   * objects for equal inputs.
   */
  public static RemoveFromInboxImpl newInstance(
      PrivateKeyService keyService, ResourceResolver resolver, StorageRemoveService remover) {
    return new RemoveFromInboxImpl(keyService, resolver, remover);
  }
}
