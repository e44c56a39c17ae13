/*
 * Builds SwitchableCmsEncryptionImpl instances for Dagger from an ASNCmsEncryptionConfig. create
 * wraps a provider in a factory, and each get call asks that provider for a config and builds a
 * new instance with it. newInstance takes a ready config directly and needs no provider.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.simple.adapter.impl.cmsencryption;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.ASNCmsEncryptionConfig;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.cmsencryption.SwitchableCmsEncryptionImpl;

import javax.inject.Provider;

public final class SwitchableCmsEncryptionImpl_Factory implements Factory<SwitchableCmsEncryptionImpl> {
  private final Provider<ASNCmsEncryptionConfig> encryptionConfigProvider;

  public SwitchableCmsEncryptionImpl_Factory(
      Provider<ASNCmsEncryptionConfig> encryptionConfigProvider) {
    this.encryptionConfigProvider = encryptionConfigProvider;
  }

  @Override
  public SwitchableCmsEncryptionImpl get() {
    // A new object is built on every call, so get itself never returns the same instance twice.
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
