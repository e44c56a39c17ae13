/*
 * Builds WriteToInboxImpl objects for Dagger's Factory interface from providers of public keys,
 * resource resolution and the encrypted-document writer. There is no overrides registry, so the
 * result is always the plain implementation. Each get() call asks all three providers and builds a
 * new object. create() and newInstance() cover the provider-based and direct-value routes.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.inbox.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PublicKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentWriteService;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.WriteToInboxImpl;

import javax.inject.Provider;

public final class WriteToInboxImpl_Factory implements Factory<WriteToInboxImpl> {
  private final Provider<PublicKeyService> publicKeyServiceProvider;

  private final Provider<ResourceResolver> resolverProvider;

  private final Provider<EncryptedDocumentWriteService> writerProvider;

  public WriteToInboxImpl_Factory(
      Provider<PublicKeyService> publicKeyServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<EncryptedDocumentWriteService> writerProvider) {
    // The providers are only stored; they are first called inside get().
    this.publicKeyServiceProvider = publicKeyServiceProvider;
    this.resolverProvider = resolverProvider;
    this.writerProvider = writerProvider;
  }

  @Override
  public WriteToInboxImpl get() {
    // The argument order must match the constructor: public keys, resolver, writer.
    return new WriteToInboxImpl(
        publicKeyServiceProvider.get(), resolverProvider.get(), writerProvider.get());
  }

  public static WriteToInboxImpl_Factory create(
      Provider<PublicKeyService> publicKeyServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<EncryptedDocumentWriteService> writerProvider) {
    return new WriteToInboxImpl_Factory(publicKeyServiceProvider, resolverProvider, writerProvider);
  }

  public static WriteToInboxImpl newInstance(
      PublicKeyService publicKeyService,
      ResourceResolver resolver,
      EncryptedDocumentWriteService writer) {
    // Bypasses the providers for callers that already hold all three dependencies.
    return new WriteToInboxImpl(publicKeyService, resolver, writer);
  }
}
