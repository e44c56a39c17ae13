/*
 * Turns a general EncryptionConfig into a CmsEncryptionConfig for Dagger injection. Each get call
 * takes a fresh EncryptionConfig from the provider and passes it to the static
 * cmsEncryptionConfig. That method delegates to SwitchableCMSEncryptionModule.cmsEncryptionConfig
 * and rejects a null result.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.simple.adapter.impl.cmsencryption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.CmsEncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.EncryptionConfig;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.cmsencryption.SwitchableCMSEncryptionModule;

import javax.inject.Provider;

public final class SwitchableCMSEncryptionModule_CmsEncryptionConfigFactory implements Factory<CmsEncryptionConfig> {
  private final Provider<EncryptionConfig> configProvider;

  public SwitchableCMSEncryptionModule_CmsEncryptionConfigFactory(
      Provider<EncryptionConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public CmsEncryptionConfig get() {
    return cmsEncryptionConfig(configProvider.get());
  }

  public static SwitchableCMSEncryptionModule_CmsEncryptionConfigFactory create(
      Provider<EncryptionConfig> configProvider) {
    return new SwitchableCMSEncryptionModule_CmsEncryptionConfigFactory(configProvider);
  }

  public static CmsEncryptionConfig cmsEncryptionConfig(EncryptionConfig config) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message, so callers never receive null.
    return Preconditions.checkNotNull(SwitchableCMSEncryptionModule.cmsEncryptionConfig(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
