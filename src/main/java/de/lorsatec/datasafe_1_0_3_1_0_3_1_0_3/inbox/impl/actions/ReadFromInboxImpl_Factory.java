/*
 * Supplies ReadFromInboxImpl instances to Dagger by resolving a resource resolver provider and a
 * document reader provider on each get() call. create() bundles the providers, and newInstance()
 * builds from ready values.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.inbox.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentReadService;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.ReadFromInboxImpl;

import javax.inject.Provider;

public final class ReadFromInboxImpl_Factory implements Factory<ReadFromInboxImpl> {
  private final Provider<ResourceResolver> resolverProvider;

  private final Provider<EncryptedDocumentReadService> readerProvider;

  public ReadFromInboxImpl_Factory(
      Provider<ResourceResolver> resolverProvider,
      Provider<EncryptedDocumentReadService> readerProvider) {
    this.resolverProvider = resolverProvider;
    this.readerProvider = readerProvider;
  }

  @Override
  public ReadFromInboxImpl get() {
    return new ReadFromInboxImpl(resolverProvider.get(), readerProvider.get());
  }

  public static ReadFromInboxImpl_Factory create(
      Provider<ResourceResolver> resolverProvider,
      Provider<EncryptedDocumentReadService> readerProvider) {
    return new ReadFromInboxImpl_Factory(resolverProvider, readerProvider);
  }

  /**
   * The provider-free path, with the same argument order as get().
   */
  public static ReadFromInboxImpl newInstance(
      ResourceResolver resolver, EncryptedDocumentReadService reader) {
    return new ReadFromInboxImpl(resolver, reader);
  }
}
