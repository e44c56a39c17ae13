/*
 * Factory that builds CMSDocumentWriteService from providers of a storage write service and a CMS
 * encryption service, and resolves them only inside get().
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.document;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.document.CMSDocumentWriteService;

import javax.inject.Provider;

public final class CMSDocumentWriteService_Factory implements Factory<CMSDocumentWriteService> {
  private final Provider<StorageWriteService> writeServiceProvider;

  private final Provider<CMSEncryptionService> cmsProvider;

  public CMSDocumentWriteService_Factory(Provider<StorageWriteService> writeServiceProvider, Provider<CMSEncryptionService> cmsProvider) {  
    this.writeServiceProvider = writeServiceProvider;
    this.cmsProvider = cmsProvider;
  }

  @Override
  public CMSDocumentWriteService get() {  
    // Each call resolves both providers again and returns a new service.
    return new CMSDocumentWriteService(writeServiceProvider.get(), cmsProvider.get());
  }

  /**
   * Static entry point that wraps the providers; construction waits until get() is called.
   */
  public static CMSDocumentWriteService_Factory create(Provider<StorageWriteService> writeServiceProvider, Provider<CMSEncryptionService> cmsProvider) {  
    return new CMSDocumentWriteService_Factory(writeServiceProvider, cmsProvider);
  }

  /**
   * Skips providers and calls the constructor directly.
   */
  public static CMSDocumentWriteService newInstance(StorageWriteService writeService, CMSEncryptionService cms) {  
    return new CMSDocumentWriteService(writeService, cms);
  }
}
