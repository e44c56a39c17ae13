/*
 * Supplies RemoveFromPrivateImplRuntimeDelegatable objects to dagger, built from an overrides
 * registry, an encrypted resource resolver and a storage remove service. The three providers are
 * stored by the constructor. They are only resolved inside get(), in that order, and each get()
 * creates a new instance. create and newInstance are static shortcuts: the first wraps providers,
 * the second takes resolved objects.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.privatestore.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.privatestore.impl.actions.RemoveFromPrivateImplRuntimeDelegatable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoveFromPrivateImplRuntimeDelegatable_Factory implements Factory<RemoveFromPrivateImplRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<EncryptedResourceResolver> resolverProvider;

  // Provides the StorageRemoveService given to the removal object as its third argument.
  private final Provider<StorageRemoveService> removerProvider;

  public RemoveFromPrivateImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<EncryptedResourceResolver> resolverProvider,
      Provider<StorageRemoveService> removerProvider) {
    this.contextProvider = contextProvider;
    this.resolverProvider = resolverProvider;
    this.removerProvider = removerProvider;
  }

  // Constructs a new object per call from freshly resolved provider values; nothing is kept
  // between calls. A null provider raises a NullPointerException here.
  @Override
  public RemoveFromPrivateImplRuntimeDelegatable get() {
    return new RemoveFromPrivateImplRuntimeDelegatable(contextProvider.get(), resolverProvider.get(), removerProvider.get());
  }

  public static RemoveFromPrivateImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<EncryptedResourceResolver> resolverProvider,
      Provider<StorageRemoveService> removerProvider) {
    return new RemoveFromPrivateImplRuntimeDelegatable_Factory(contextProvider, resolverProvider, removerProvider);
  }

  // Builds the target directly from the three given values, without touching any provider.
  public static RemoveFromPrivateImplRuntimeDelegatable newInstance(OverridesRegistry context,
      EncryptedResourceResolver resolver, StorageRemoveService remover) {
    return new RemoveFromPrivateImplRuntimeDelegatable(context, resolver, remover);
  }
}
