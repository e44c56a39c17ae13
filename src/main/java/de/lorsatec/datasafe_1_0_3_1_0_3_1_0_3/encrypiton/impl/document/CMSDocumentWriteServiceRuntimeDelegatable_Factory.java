/*
 * Factory that builds CMSDocumentWriteServiceRuntimeDelegatable from providers of an overrides
 * registry, a storage write service and a CMS encryption service. Providers are held unresolved
 * until get(). create() offers provider-based construction and newInstance() offers direct
 * construction.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.document;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.document.CMSDocumentWriteServiceRuntimeDelegatable;

import javax.inject.Provider;

public final class CMSDocumentWriteServiceRuntimeDelegatable_Factory implements Factory<CMSDocumentWriteServiceRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<StorageWriteService> writeServiceProvider;

  private final Provider<CMSEncryptionService> cmsProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public CMSDocumentWriteServiceRuntimeDelegatable_Factory(Provider<OverridesRegistry> contextProvider, Provider<StorageWriteService> writeServiceProvider, Provider<CMSEncryptionService> cmsProvider) {  
    this.contextProvider = contextProvider;
    this.writeServiceProvider = writeServiceProvider;
    this.cmsProvider = cmsProvider;
  }

  @Override
  public CMSDocumentWriteServiceRuntimeDelegatable get() {  
    // Each call pulls a value from every provider and builds a new instance. The registry goes
    // first, as the constructor expects.
    return new CMSDocumentWriteServiceRuntimeDelegatable(contextProvider.get(), writeServiceProvider.get(), cmsProvider.get());
  }

  public static CMSDocumentWriteServiceRuntimeDelegatable_Factory create(Provider<OverridesRegistry> contextProvider, Provider<StorageWriteService> writeServiceProvider, Provider<CMSEncryptionService> cmsProvider) {  
    return new CMSDocumentWriteServiceRuntimeDelegatable_Factory(contextProvider, writeServiceProvider, cmsProvider);
  }

  /**
   * Direct construction for callers that already hold the three dependencies, with no provider
   * lookups.
   */
  public static CMSDocumentWriteServiceRuntimeDelegatable newInstance(OverridesRegistry context, StorageWriteService writeService, CMSEncryptionService cms) {  
    return new CMSDocumentWriteServiceRuntimeDelegatable(context, writeService, cms);
  }
}
