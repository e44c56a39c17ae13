/*
 * Supplies a CmsEncryptionConfig to the dependency graph. Each get() asks the injected provider
 * for an EncryptionConfig and passes it to SwitchableCMSEncryptionModule.cmsEncryptionConfig. A
 * null result is turned into an exception, so get() never returns null.
 */
package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.cmsencryption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.CmsEncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.EncryptionConfig;

import javax.inject.Provider;

public final class SwitchableCMSEncryptionModule_CmsEncryptionConfigFactory implements Factory<CmsEncryptionConfig> {
  private final Provider<EncryptionConfig> configProvider;

  public SwitchableCMSEncryptionModule_CmsEncryptionConfigFactory(Provider<EncryptionConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public CmsEncryptionConfig get() {
    // A new EncryptionConfig is fetched on every call and nothing is stored, so any reuse depends
    // on what the provider itself returns.
    return cmsEncryptionConfig(configProvider.get());
  }

  public static SwitchableCMSEncryptionModule_CmsEncryptionConfigFactory create(Provider<EncryptionConfig> configProvider) {
    return new SwitchableCMSEncryptionModule_CmsEncryptionConfigFactory(configProvider);
  }

  public static CmsEncryptionConfig cmsEncryptionConfig(EncryptionConfig config) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, instead of passing null on to later consumers.
    return Preconditions.checkNotNull(SwitchableCMSEncryptionModule.cmsEncryptionConfig(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
