/*
 * Builds SwitchableCmsEncryptionImpl objects for Dagger. get() pulls an ASNCmsEncryptionConfig
 * from its provider and hands it to the constructor. create wraps a provider in a new factory, and
 * newInstance skips providers and uses a config the caller already holds.
 */
package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.cmsencryption;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.ASNCmsEncryptionConfig;

import javax.inject.Provider;

public final class SwitchableCmsEncryptionImpl_Factory implements Factory<SwitchableCmsEncryptionImpl> {
  private final Provider<ASNCmsEncryptionConfig> encryptionConfigProvider;

  public SwitchableCmsEncryptionImpl_Factory(Provider<ASNCmsEncryptionConfig> encryptionConfigProvider) {
    this.encryptionConfigProvider = encryptionConfigProvider;
  }

  @Override
  public SwitchableCmsEncryptionImpl get() {
    // Every call builds a separate instance and asks the provider again; the factory keeps no
    // result between calls.
    return new SwitchableCmsEncryptionImpl(encryptionConfigProvider.get());
  }

  public static SwitchableCmsEncryptionImpl_Factory create(
      Provider<ASNCmsEncryptionConfig> encryptionConfigProvider) {
    return new SwitchableCmsEncryptionImpl_Factory(encryptionConfigProvider);
  }

  public static SwitchableCmsEncryptionImpl newInstance(ASNCmsEncryptionConfig encryptionConfig) {
    return new SwitchableCmsEncryptionImpl(encryptionConfig);
  }
}
