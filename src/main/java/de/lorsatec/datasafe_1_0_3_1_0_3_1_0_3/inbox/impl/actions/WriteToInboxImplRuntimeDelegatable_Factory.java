/*
 * Builds WriteToInboxImplRuntimeDelegatable objects for Dagger from four providers: a registry, a
 * public-key service, a resource resolver and an encrypted document writer. Each get() resolves
 * every provider in constructor order and calls the constructor once. create() wraps providers,
 * and newInstance() builds from resolved values. Nothing is stored between calls.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.inbox.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PublicKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.WriteToInboxImplRuntimeDelegatable;

import javax.inject.Provider;

public final class WriteToInboxImplRuntimeDelegatable_Factory
    implements Factory<WriteToInboxImplRuntimeDelegatable> {
  /**
   * Asked first in get(); its value, null included, is handed to the constructor unchanged.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<PublicKeyService> publicKeyServiceProvider;

  private final Provider<ResourceResolver> resolverProvider;

  private final Provider<EncryptedDocumentWriteService> writerProvider;

  public WriteToInboxImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<PublicKeyService> publicKeyServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<EncryptedDocumentWriteService> writerProvider) {
    this.contextProvider = contextProvider;
    this.publicKeyServiceProvider = publicKeyServiceProvider;
    this.resolverProvider = resolverProvider;
    this.writerProvider = writerProvider;
  }

  @Override
  public WriteToInboxImplRuntimeDelegatable get() {
    return new WriteToInboxImplRuntimeDelegatable(
        contextProvider.get(),
        publicKeyServiceProvider.get(),
        resolverProvider.get(),
        writerProvider.get());
  }

  public static WriteToInboxImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<PublicKeyService> publicKeyServiceProvider,
      Provider<ResourceResolver> resolverProvider,
      Provider<EncryptedDocumentWriteService> writerProvider) {
    return new WriteToInboxImplRuntimeDelegatable_Factory(
        contextProvider, publicKeyServiceProvider, resolverProvider, writerProvider);
  }

  /**
   * The provider-free route, passing the four values in the same order get() does.
   */
  public static WriteToInboxImplRuntimeDelegatable newInstance(
      OverridesRegistry context,
      PublicKeyService publicKeyService,
      ResourceResolver resolver,
      EncryptedDocumentWriteService writer) {
    return new WriteToInboxImplRuntimeDelegatable(context, publicKeyService, resolver, writer);
  }
}
