/*
 * Supplies a KeyCreationConfig to the dependency graph by resolving an EncryptionConfig from its
 * provider on each get(). That config goes to HardcodedProfileModule.cmsEncryptionConfig, and a
 * null result raises an exception instead of being returned.
 */
package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.EncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;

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
    // checkNotNull throws a NullPointerException with this message when the module method yields
    // null, so consumers of this binding can rely on a non-null value.
    return Preconditions.checkNotNull(HardcodedProfileModule.cmsEncryptionConfig(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
