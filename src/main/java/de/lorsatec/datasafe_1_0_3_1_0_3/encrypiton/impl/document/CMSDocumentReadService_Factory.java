/*
 * Dagger factory that builds CMSDocumentReadService from providers of a storage reader, a private
 * key service and a CMS encryption service. No dependency is resolved until get(), which asks each
 * provider anew and returns a new service on every call. create wraps the three providers;
 * newInstance builds the service directly from objects already in hand.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.document;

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

  public CMSDocumentReadService_Factory(Provider<StorageReadService> readServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<CMSEncryptionService> cmsProvider) {
    this.readServiceProvider = readServiceProvider;
    this.privateKeyServiceProvider = privateKeyServiceProvider;
    this.cmsProvider = cmsProvider;
  }

  @Override
  public CMSDocumentReadService get() {
    // Arguments go in the service constructor's order: storage reader, private key service, CMS
    // service; unlike the runtime-delegatable variant, no OverridesRegistry is passed.
    return new CMSDocumentReadService(
        readServiceProvider.get(), privateKeyServiceProvider.get(), cmsProvider.get());
  }

  public static CMSDocumentReadService_Factory create(
      Provider<StorageReadService> readServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider,
      Provider<CMSEncryptionService> cmsProvider) {
    return new CMSDocumentReadService_Factory(readServiceProvider, privateKeyServiceProvider, cmsProvider);
  }

  public static CMSDocumentReadService newInstance(StorageReadService readService,
      PrivateKeyService privateKeyService, CMSEncryptionService cms) {
    return new CMSDocumentReadService(readService, privateKeyService, cms);
  }
}
