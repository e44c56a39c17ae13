/*
 * Dagger factory for the overridable private key service. Each get() call fetches the registry and
 * key store operations from their providers and passes both straight to the constructor, which
 * performs the override lookup.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.directory.impl.profile.keys;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.DFSPrivateKeyServiceImplRuntimeDelegatable;

import javax.inject.Provider;

public final class DFSPrivateKeyServiceImplRuntimeDelegatable_Factory
    implements Factory<DFSPrivateKeyServiceImplRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<DocumentKeyStoreOperations> keyStoreOperProvider;

  public DFSPrivateKeyServiceImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider) {
    this.contextProvider = contextProvider;
    this.keyStoreOperProvider = keyStoreOperProvider;
  }

  @Override
  public DFSPrivateKeyServiceImplRuntimeDelegatable get() {
    // Unlike the bucket and regex factories, this one resolves the key store operations eagerly.
    // The constructor takes the value itself, not a Lazy, and uses it for both the superclass and
    // the captured arguments.
    return new DFSPrivateKeyServiceImplRuntimeDelegatable(
        contextProvider.get(), keyStoreOperProvider.get());
  }

  public static DFSPrivateKeyServiceImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider) {
    return new DFSPrivateKeyServiceImplRuntimeDelegatable_Factory(
        contextProvider, keyStoreOperProvider);
  }

  /**
   * Direct construction from ready values. A null registry yields the plain inherited behaviour.
   */
  public static DFSPrivateKeyServiceImplRuntimeDelegatable newInstance(
      OverridesRegistry context, DocumentKeyStoreOperations keyStoreOper) {
    return new DFSPrivateKeyServiceImplRuntimeDelegatable(context, keyStoreOper);
  }
}
