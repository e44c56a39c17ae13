/*
 * Supplies PathSegmentEncryptorDecryptorRuntimeDelegatable objects built from an OverridesRegistry
 * and a SivMode from the cryptomator SIV library. Both providers are stored at construction and
 * resolved on each get, registry first. The two values are then handed to the static newInstance,
 * which calls the two-argument constructor.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.pathencryption.PathSegmentEncryptorDecryptorRuntimeDelegatable;

import javax.inject.Provider;

import org.cryptomator.siv.SivMode;

public final class PathSegmentEncryptorDecryptorRuntimeDelegatable_Factory implements Factory<PathSegmentEncryptorDecryptorRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  /**
   * SivMode comes from the graph rather than being created here, so the provider decides which
   * SivMode each built object receives.
   */
  private final Provider<SivMode> sivModeProvider;

  public PathSegmentEncryptorDecryptorRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider, Provider<SivMode> sivModeProvider) {
    this.contextProvider = contextProvider;
    this.sivModeProvider = sivModeProvider;
  }

  @Override
  public PathSegmentEncryptorDecryptorRuntimeDelegatable get() {
    return newInstance(contextProvider.get(), sivModeProvider.get());
  }

  public static PathSegmentEncryptorDecryptorRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider, Provider<SivMode> sivModeProvider) {
    return new PathSegmentEncryptorDecryptorRuntimeDelegatable_Factory(contextProvider, sivModeProvider);
  }

  public static PathSegmentEncryptorDecryptorRuntimeDelegatable newInstance(
      OverridesRegistry context, SivMode sivMode) {
    return new PathSegmentEncryptorDecryptorRuntimeDelegatable(context, sivMode);
  }
}
