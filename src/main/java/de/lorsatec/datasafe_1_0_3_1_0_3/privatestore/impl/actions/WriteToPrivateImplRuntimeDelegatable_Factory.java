/*
 * Builds WriteToPrivateImplRuntimeDelegatable objects for a Dagger graph. Each get() resolves an
 * overrides registry, a PrivateKeyService, an EncryptedResourceResolver and an
 * EncryptedDocumentWriteService, in that order, and passes them to a new writer. Of the factories
 * in this group, this is the only one that supplies a PrivateKeyService. newInstance skips the
 * providers when all four values are already available.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.privatestore.impl.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentWriteService;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.privatestore.impl.actions.WriteToPrivateImplRuntimeDelegatable;

import javax.inject.Provider;

public final class WriteToPrivateImplRuntimeDelegatable_Factory implements Factory<WriteToPrivateImplRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  /**
   * The only dependency here that the read, list and remove factories do not receive. It is passed
   * to the constructor as the second argument.
   */
  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  private final Provider<EncryptedResourceResolver> resolverProvider;

  private final Provider<EncryptedDocumentWriteService> writerProvider;

  public WriteToPrivateImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<EncryptedResourceResolver> resolverProvider,
      Provider<EncryptedDocumentWriteService> writerProvider) {
    this.contextProvider = contextProvider;
    this.privateKeyServiceProvider = privateKeyServiceProvider;
    this.resolverProvider = resolverProvider;
    this.writerProvider = writerProvider;
  }

  @Override
  public WriteToPrivateImplRuntimeDelegatable get() {
    // A provider call that throws aborts construction. Providers later in the argument list are
    // then never reached.
    return
        new WriteToPrivateImplRuntimeDelegatable(
            contextProvider.get(), privateKeyServiceProvider.get(), resolverProvider.get(), writerProvider.get());
  }

  public static WriteToPrivateImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<EncryptedResourceResolver> resolverProvider,
      Provider<EncryptedDocumentWriteService> writerProvider) {
    return new WriteToPrivateImplRuntimeDelegatable_Factory(contextProvider, privateKeyServiceProvider, resolverProvider, writerProvider);
  }

  /**
   * Proxies {@link WriteToPrivateImplRuntimeDelegatable#WriteToPrivateImplRuntimeDelegatable}.
   */
  public static WriteToPrivateImplRuntimeDelegatable newInstance(OverridesRegistry context, PrivateKeyService privateKeyService, EncryptedResourceResolver resolver, EncryptedDocumentWriteService writer) {
    // Builds the object directly, in the same argument order that get() uses.
    return new WriteToPrivateImplRuntimeDelegatable(context, privateKeyService, resolver, writer);
  }
}
