/*
 * Turns an EncryptionConfig into a KeyCreationConfig for Dagger; the method named
 * cmsEncryptionConfig returns that KeyCreationConfig. get takes a config from the provider and
 * passes it to the static method. That method calls HardcodedProfileModule.cmsEncryptionConfig and
 * throws if the result is null.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.simple.adapter.impl.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.EncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile.HardcodedProfileModule;

import javax.inject.Provider;

public final class HardcodedProfileModule_CmsEncryptionConfigFactory implements Factory<KeyCreationConfig> {
  private final Provider<EncryptionConfig> configProvider;

  public HardcodedProfileModule_CmsEncryptionConfigFactory(
      Provider<EncryptionConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public KeyCreationConfig get() {
    return cmsEncryptionConfig(configProvider.get());
  }

  public static HardcodedProfileModule_CmsEncryptionConfigFactory create(
      Provider<EncryptionConfig> configProvider) {
    return new HardcodedProfileModule_CmsEncryptionConfigFactory(configProvider);
  }

  public static KeyCreationConfig cmsEncryptionConfig(EncryptionConfig config) {
    // A null from the module method raises a NullPointerException with this message, so get never
    // hands out null.
    return Preconditions.checkNotNull(HardcodedProfileModule.cmsEncryptionConfig(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
