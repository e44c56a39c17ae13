/*
 * Builds RemoveFromPrivateImpl objects for dagger from two providers, a resolver and a remove
 * service, with no OverridesRegistry involved. Each get() resolves both providers, resolver first,
 * and creates a new instance. create wraps providers, and newInstance takes resolved values.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.privatestore.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.privatestore.impl.actions.RemoveFromPrivateImpl;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoveFromPrivateImpl_Factory implements Factory<RemoveFromPrivateImpl> {
  private final Provider<EncryptedResourceResolver> resolverProvider;

  private final Provider<StorageRemoveService> removerProvider;

  public RemoveFromPrivateImpl_Factory(Provider<EncryptedResourceResolver> resolverProvider,
      Provider<StorageRemoveService> removerProvider) {
    this.resolverProvider = resolverProvider;
    this.removerProvider = removerProvider;
  }

  // Returns a new object each time, and both providers are queried on every call rather than once.
  @Override
  public RemoveFromPrivateImpl get() {
    return new RemoveFromPrivateImpl(resolverProvider.get(), removerProvider.get());
  }

  public static RemoveFromPrivateImpl_Factory create(
      Provider<EncryptedResourceResolver> resolverProvider,
      Provider<StorageRemoveService> removerProvider) {
    return new RemoveFromPrivateImpl_Factory(resolverProvider, removerProvider);
  }

  // Calls no providers, so the resolver and remover must be supplied ready for use.
  public static RemoveFromPrivateImpl newInstance(EncryptedResourceResolver resolver,
      StorageRemoveService remover) {
    return new RemoveFromPrivateImpl(resolver, remover);
  }
}
