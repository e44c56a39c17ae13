/*
 * Produces ReadFromPrivateImplRuntimeDelegatable objects from three providers: overrides registry,
 * encrypted resource resolver and encrypted document read service. A read object needs both a
 * resolver and a reader, and this factory supplies one of each per get() call. newInstance offers
 * the same construction for arguments that are already resolved. The providers are fixed at
 * construction and kept in final fields.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.privatestore.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentReadService;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.privatestore.impl.actions.ReadFromPrivateImplRuntimeDelegatable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReadFromPrivateImplRuntimeDelegatable_Factory implements Factory<ReadFromPrivateImplRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<EncryptedResourceResolver> resolverProvider;

  private final Provider<EncryptedDocumentReadService> readerProvider;

  public ReadFromPrivateImplRuntimeDelegatable_Factory(Provider<OverridesRegistry> contextProvider,
      Provider<EncryptedResourceResolver> resolverProvider,
      Provider<EncryptedDocumentReadService> readerProvider) {
    this.contextProvider = contextProvider;
    this.resolverProvider = resolverProvider;
    this.readerProvider = readerProvider;
  }

  @Override
  public ReadFromPrivateImplRuntimeDelegatable get() {
    // Each call queries all three providers in the order of the constructor parameters. If any
    // provider throws, no object is built and the exception reaches the caller.
    return new ReadFromPrivateImplRuntimeDelegatable(contextProvider.get(), resolverProvider.get(), readerProvider.get());
  }

  public static ReadFromPrivateImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<EncryptedResourceResolver> resolverProvider,
      Provider<EncryptedDocumentReadService> readerProvider) {
    // Adds nothing beyond the constructor. Null providers are stored as given and only fail once
    // get() is invoked.
    return new ReadFromPrivateImplRuntimeDelegatable_Factory(contextProvider, resolverProvider, readerProvider);
  }

  /**
   * Proxies {@link ReadFromPrivateImplRuntimeDelegatable#ReadFromPrivateImplRuntimeDelegatable(OverridesRegistry, EncryptedResourceResolver, EncryptedDocumentReadService)}.
   */
  public static ReadFromPrivateImplRuntimeDelegatable newInstance(OverridesRegistry context,
      EncryptedResourceResolver resolver, EncryptedDocumentReadService reader) {
    return new ReadFromPrivateImplRuntimeDelegatable(context, resolver, reader);
  }
}
