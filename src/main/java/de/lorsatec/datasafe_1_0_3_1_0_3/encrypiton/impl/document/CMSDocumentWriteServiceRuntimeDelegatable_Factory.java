/*
 * Dagger factory for CMSDocumentWriteServiceRuntimeDelegatable, holding providers for an
 * OverridesRegistry, a storage writer and a CMS encryption service. The providers stay unresolved
 * until get(), which pulls one value from each and constructs a new instance per call. create
 * wraps the providers, and newInstance takes finished objects, bypassing them.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.document;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.document.CMSDocumentWriteServiceRuntimeDelegatable;

import javax.inject.Provider;

public final class CMSDocumentWriteServiceRuntimeDelegatable_Factory implements Factory<CMSDocumentWriteServiceRuntimeDelegatable> {
  /**
   * Source of the overrides registry, the dependency that separates this factory from the plain
   * write-service factory.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<StorageWriteService> writeServiceProvider;

  private final Provider<CMSEncryptionService> cmsProvider;

  public CMSDocumentWriteServiceRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<StorageWriteService> writeServiceProvider,
      Provider<CMSEncryptionService> cmsProvider) {
    this.contextProvider = contextProvider;
    this.writeServiceProvider = writeServiceProvider;
    this.cmsProvider = cmsProvider;
  }

  @Override
  public CMSDocumentWriteServiceRuntimeDelegatable get() {
    // Argument order is fixed by the constructor: registry first, then storage writer, then CMS
    // service.
    return new CMSDocumentWriteServiceRuntimeDelegatable(
        contextProvider.get(), writeServiceProvider.get(), cmsProvider.get());
  }

  public static CMSDocumentWriteServiceRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<StorageWriteService> writeServiceProvider,
      Provider<CMSEncryptionService> cmsProvider) {
    return new CMSDocumentWriteServiceRuntimeDelegatable_Factory(contextProvider, writeServiceProvider, cmsProvider);
  }

  public static CMSDocumentWriteServiceRuntimeDelegatable newInstance(OverridesRegistry context,
      StorageWriteService writeService, CMSEncryptionService cms) {
    return new CMSDocumentWriteServiceRuntimeDelegatable(context, writeService, cms);
  }
}
