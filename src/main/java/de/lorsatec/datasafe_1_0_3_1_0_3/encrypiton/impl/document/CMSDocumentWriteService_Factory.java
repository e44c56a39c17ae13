/*
 * Dagger factory that builds CMSDocumentWriteService from a storage-writer provider and a
 * CMS-encryption-service provider. Each get() call resolves both providers and returns a new
 * service; newInstance builds one from objects the caller already has.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.document;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.document.CMSDocumentWriteService;

import javax.inject.Provider;

public final class CMSDocumentWriteService_Factory implements Factory<CMSDocumentWriteService> {
  private final Provider<StorageWriteService> writeServiceProvider;

  private final Provider<CMSEncryptionService> cmsProvider;

  public CMSDocumentWriteService_Factory(Provider<StorageWriteService> writeServiceProvider,
      Provider<CMSEncryptionService> cmsProvider) {
    this.writeServiceProvider = writeServiceProvider;
    this.cmsProvider = cmsProvider;
  }

  @Override
  public CMSDocumentWriteService get() {
    // The writer comes before the CMS service, matching the constructor; the read-side factory
    // also needs a private key service, but this one does not.
    return new CMSDocumentWriteService(writeServiceProvider.get(), cmsProvider.get());
  }

  public static CMSDocumentWriteService_Factory create(
      Provider<StorageWriteService> writeServiceProvider,
      Provider<CMSEncryptionService> cmsProvider) {
    return new CMSDocumentWriteService_Factory(writeServiceProvider, cmsProvider);
  }

  public static CMSDocumentWriteService newInstance(StorageWriteService writeService,
      CMSEncryptionService cms) {
    return new CMSDocumentWriteService(writeService, cms);
  }
}
