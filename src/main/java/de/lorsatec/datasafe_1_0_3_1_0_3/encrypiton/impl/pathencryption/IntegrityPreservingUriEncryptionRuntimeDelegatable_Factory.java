/*
 * Builds IntegrityPreservingUriEncryptionRuntimeDelegatable objects through Dagger's Factory
 * contract, taking an OverridesRegistry and a PathEncryptorDecryptor from the two providers it
 * keeps. Each get() call asks both providers again and passes the results to newInstance, so any
 * caching or sharing of those dependencies is decided by the providers, not here.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.pathencryption;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.pathencryption.IntegrityPreservingUriEncryptionRuntimeDelegatable;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption.PathEncryptorDecryptor;

import javax.inject.Provider;

public final class IntegrityPreservingUriEncryptionRuntimeDelegatable_Factory implements Factory<IntegrityPreservingUriEncryptionRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<PathEncryptorDecryptor> pathEncryptorDecryptorProvider;

  public IntegrityPreservingUriEncryptionRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<PathEncryptorDecryptor> pathEncryptorDecryptorProvider) {
    this.contextProvider = contextProvider;
    this.pathEncryptorDecryptorProvider = pathEncryptorDecryptorProvider;
  }

  /**
   * Resolves contextProvider before pathEncryptorDecryptorProvider, matching the constructor's
   * argument order, and returns a new object on every call.
   */
  @Override
  public IntegrityPreservingUriEncryptionRuntimeDelegatable get() {
    return newInstance(contextProvider.get(), pathEncryptorDecryptorProvider.get());
  }

  public static IntegrityPreservingUriEncryptionRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<PathEncryptorDecryptor> pathEncryptorDecryptorProvider) {
    return new IntegrityPreservingUriEncryptionRuntimeDelegatable_Factory(contextProvider, pathEncryptorDecryptorProvider);
  }

  /**
   * Static path that skips providers entirely, for callers that already hold both dependencies and
   * want the object built directly.
   */
  public static IntegrityPreservingUriEncryptionRuntimeDelegatable newInstance(
      OverridesRegistry context, PathEncryptorDecryptor pathEncryptorDecryptor) {
    return new IntegrityPreservingUriEncryptionRuntimeDelegatable(context, pathEncryptorDecryptor);
  }
}
