/*
 * Builds ReadFromInboxImplRuntimeDelegatable objects for Dagger from a registry provider, a
 * resolver provider and a reader provider. Each get() resolves all three and calls the
 * constructor, which may pick up an override from the registry. create() wraps providers, and
 * newInstance() builds from resolved values.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.inbox.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentReadService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.ReadFromInboxImplRuntimeDelegatable;

import javax.inject.Provider;

public final class ReadFromInboxImplRuntimeDelegatable_Factory
    implements Factory<ReadFromInboxImplRuntimeDelegatable> {
  /**
   * Its value is passed straight through. A null registry is accepted by the constructor and
   * leaves the object using the inherited read logic.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<ResourceResolver> resolverProvider;

  private final Provider<EncryptedDocumentReadService> readerProvider;

  public ReadFromInboxImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<EncryptedDocumentReadService> readerProvider) {
    this.contextProvider = contextProvider;
    this.resolverProvider = resolverProvider;
    this.readerProvider = readerProvider;
  }

  @Override
  public ReadFromInboxImplRuntimeDelegatable get() {
    return new ReadFromInboxImplRuntimeDelegatable(
        contextProvider.get(), resolverProvider.get(), readerProvider.get());
  }

  public static ReadFromInboxImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<EncryptedDocumentReadService> readerProvider) {
    return new ReadFromInboxImplRuntimeDelegatable_Factory(
        contextProvider, resolverProvider, readerProvider);
  }

  /**
   * Bypasses providers, but it still goes through the same constructor, so the override lookup
   * still takes place.
   */
  public static ReadFromInboxImplRuntimeDelegatable newInstance(
      OverridesRegistry context,
      ResourceResolver resolver,
      EncryptedDocumentReadService reader) {
    return new ReadFromInboxImplRuntimeDelegatable(context, resolver, reader);
  }
}
