/*
 * Builds ListPrivateImplRuntimeDelegatable objects, wiring an OverridesRegistry, an
 * EncryptedResourceResolver and a StorageListService into the constructor. The resolver dependency
 * is itself an interface that the resolver factories in this package can satisfy. get() obtains
 * one value per provider for each call, and newInstance does the same construction from arguments
 * the caller already has. The factory holds no mutable state.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.privatestore.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.privatestore.impl.actions.ListPrivateImplRuntimeDelegatable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListPrivateImplRuntimeDelegatable_Factory implements Factory<ListPrivateImplRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<EncryptedResourceResolver> resolverProvider;

  private final Provider<StorageListService> listServiceProvider;

  public ListPrivateImplRuntimeDelegatable_Factory(Provider<OverridesRegistry> contextProvider,
      Provider<EncryptedResourceResolver> resolverProvider,
      Provider<StorageListService> listServiceProvider) {
    this.contextProvider = contextProvider;
    this.resolverProvider = resolverProvider;
    this.listServiceProvider = listServiceProvider;
  }

  @Override
  public ListPrivateImplRuntimeDelegatable get() {
    // The order registry, resolver, list service must match the target constructor. Because the
    // providers are read here, each list object can receive whatever the providers hand out at
    // that moment.
    return new ListPrivateImplRuntimeDelegatable(contextProvider.get(), resolverProvider.get(), listServiceProvider.get());
  }

  public static ListPrivateImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<EncryptedResourceResolver> resolverProvider,
      Provider<StorageListService> listServiceProvider) {
    // Static shortcut equal to the constructor. It does not check for null, so a missing provider
    // fails only inside get().
    return new ListPrivateImplRuntimeDelegatable_Factory(contextProvider, resolverProvider, listServiceProvider);
  }

  /**
   * Proxies {@link ListPrivateImplRuntimeDelegatable#ListPrivateImplRuntimeDelegatable(OverridesRegistry, EncryptedResourceResolver, StorageListService)}.
   */
  public static ListPrivateImplRuntimeDelegatable newInstance(OverridesRegistry context,
      EncryptedResourceResolver resolver, StorageListService listService) {
    return new ListPrivateImplRuntimeDelegatable(context, resolver, listService);
  }
}
