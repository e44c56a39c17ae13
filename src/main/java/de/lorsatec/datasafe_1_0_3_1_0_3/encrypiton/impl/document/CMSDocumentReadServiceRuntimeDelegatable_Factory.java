/*
 * Dagger factory that builds CMSDocumentReadServiceRuntimeDelegatable from four providers: an
 * OverridesRegistry, a storage reader, a private key service and a CMS encryption service. The
 * providers are held in fields and only resolved inside get(), so building the factory touches
 * none of the dependencies. Each get() call asks every provider again and constructs a new
 * instance. newInstance skips the providers for callers that already hold the objects.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.document;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.document.CMSDocumentReadServiceRuntimeDelegatable;

import javax.inject.Provider;

public final class CMSDocumentReadServiceRuntimeDelegatable_Factory implements Factory<CMSDocumentReadServiceRuntimeDelegatable> {
  /**
   * Supplies the overrides registry passed as the first constructor argument.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<StorageReadService> readServiceProvider;

  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  private final Provider<CMSEncryptionService> cmsProvider;

  public CMSDocumentReadServiceRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<StorageReadService> readServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<CMSEncryptionService> cmsProvider) {
    this.contextProvider = contextProvider;
    this.readServiceProvider = readServiceProvider;
    this.privateKeyServiceProvider = privateKeyServiceProvider;
    this.cmsProvider = cmsProvider;
  }

  @Override
  public CMSDocumentReadServiceRuntimeDelegatable get() {
    // Providers are read in constructor parameter order: context, storage reader, private key
    // service, CMS service; a reordered constructor would need this list changed to match.
    return new CMSDocumentReadServiceRuntimeDelegatable(
        contextProvider.get(),
        readServiceProvider.get(),
        privateKeyServiceProvider.get(),
        cmsProvider.get());
  }

  public static CMSDocumentReadServiceRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<StorageReadService> readServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<CMSEncryptionService> cmsProvider) {
    return new CMSDocumentReadServiceRuntimeDelegatable_Factory(contextProvider, readServiceProvider, privateKeyServiceProvider, cmsProvider);
  }

  public static CMSDocumentReadServiceRuntimeDelegatable newInstance(OverridesRegistry context,
      StorageReadService readService, PrivateKeyService privateKeyService,
      CMSEncryptionService cms) {
    return new CMSDocumentReadServiceRuntimeDelegatable(context, readService, privateKeyService, cms);
  }
}
