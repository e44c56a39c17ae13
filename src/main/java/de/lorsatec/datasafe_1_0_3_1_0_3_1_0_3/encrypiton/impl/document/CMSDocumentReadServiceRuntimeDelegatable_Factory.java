/*
 * Dagger factory that builds CMSDocumentReadServiceRuntimeDelegatable from four providers: an
 * overrides registry, a storage read service, a private key service and a CMS encryption service.
 * The providers are stored at construction and resolved only when get() runs, so building the
 * factory triggers no lookups. create() builds a factory from providers, while newInstance() skips
 * providers and passes ready objects straight to the constructor.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.document;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.document.CMSDocumentReadServiceRuntimeDelegatable;

import javax.inject.Provider;

public final class CMSDocumentReadServiceRuntimeDelegatable_Factory implements Factory<CMSDocumentReadServiceRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<StorageReadService> readServiceProvider;

  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  private final Provider<CMSEncryptionService> cmsProvider;

  public CMSDocumentReadServiceRuntimeDelegatable_Factory(Provider<OverridesRegistry> contextProvider, Provider<StorageReadService> readServiceProvider, Provider<PrivateKeyService> privateKeyServiceProvider, Provider<CMSEncryptionService> cmsProvider) {  
    this.contextProvider = contextProvider;
    this.readServiceProvider = readServiceProvider;
    this.privateKeyServiceProvider = privateKeyServiceProvider;
    this.cmsProvider = cmsProvider;
  }

  @Override
  public CMSDocumentReadServiceRuntimeDelegatable get() {  
    // Every call asks each provider again and builds a new instance. Whether dependencies are
    // shared depends on the providers' own scoping. Arguments follow the constructor's order, with
    // the registry first.
    return new CMSDocumentReadServiceRuntimeDelegatable(contextProvider.get(), readServiceProvider.get(), privateKeyServiceProvider.get(), cmsProvider.get());
  }

  public static CMSDocumentReadServiceRuntimeDelegatable_Factory create(Provider<OverridesRegistry> contextProvider, Provider<StorageReadService> readServiceProvider, Provider<PrivateKeyService> privateKeyServiceProvider, Provider<CMSEncryptionService> cmsProvider) {  
    return new CMSDocumentReadServiceRuntimeDelegatable_Factory(contextProvider, readServiceProvider, privateKeyServiceProvider, cmsProvider);
  }

  /**
   * Makes the same constructor call without providers, for callers that already hold the
   * dependencies.
   */
  public static CMSDocumentReadServiceRuntimeDelegatable newInstance(OverridesRegistry context, StorageReadService readService, PrivateKeyService privateKeyService, CMSEncryptionService cms) {  
    return new CMSDocumentReadServiceRuntimeDelegatable(context, readService, privateKeyService, cms);
  }
}
