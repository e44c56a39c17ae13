/*
 * Factory that builds CMSDocumentReadService from providers of a storage read service, a private
 * key service and a CMS encryption service, and resolves them only when get() is called. create()
 * wraps providers, while newInstance() takes the dependencies directly.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.document;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.document.CMSDocumentReadService;

import javax.inject.Provider;

public final class CMSDocumentReadService_Factory implements Factory<CMSDocumentReadService> {
  private final Provider<StorageReadService> readServiceProvider;

  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  private final Provider<CMSEncryptionService> cmsProvider;

  /**
   * Only stores the providers and calls none of them.
   */
  public CMSDocumentReadService_Factory(Provider<StorageReadService> readServiceProvider, Provider<PrivateKeyService> privateKeyServiceProvider, Provider<CMSEncryptionService> cmsProvider) {  
    this.readServiceProvider = readServiceProvider;
    this.privateKeyServiceProvider = privateKeyServiceProvider;
    this.cmsProvider = cmsProvider;
  }

  @Override
  public CMSDocumentReadService get() {  
    // Each call resolves all three providers anew and returns a fresh service. The argument order
    // must match the constructor.
    return new CMSDocumentReadService(readServiceProvider.get(), privateKeyServiceProvider.get(), cmsProvider.get());
  }

  public static CMSDocumentReadService_Factory create(Provider<StorageReadService> readServiceProvider, Provider<PrivateKeyService> privateKeyServiceProvider, Provider<CMSEncryptionService> cmsProvider) {  
    return new CMSDocumentReadService_Factory(readServiceProvider, privateKeyServiceProvider, cmsProvider);
  }

  /**
   * Bypasses providers entirely, so no lookups happen and null arguments pass straight through to
   * the constructor.
   */
  public static CMSDocumentReadService newInstance(StorageReadService readService, PrivateKeyService privateKeyService, CMSEncryptionService cms) {  
    return new CMSDocumentReadService(readService, privateKeyService, cms);
  }
}
