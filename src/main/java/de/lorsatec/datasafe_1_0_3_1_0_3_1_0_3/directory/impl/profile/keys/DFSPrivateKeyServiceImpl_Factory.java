/*
 * Dagger factory that builds the plain private key service, resolving the document key store
 * operations from their provider on every get() call.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.directory.impl.profile.keys;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.DFSPrivateKeyServiceImpl;

import javax.inject.Provider;

public final class DFSPrivateKeyServiceImpl_Factory implements Factory<DFSPrivateKeyServiceImpl> {
  private final Provider<DocumentKeyStoreOperations> keyStoreOperProvider;

  public DFSPrivateKeyServiceImpl_Factory(
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider) {
    this.keyStoreOperProvider = keyStoreOperProvider;
  }

  @Override
  public DFSPrivateKeyServiceImpl get() {
    // Creates a new service object on each call. Whether the key store instance is shared is up to
    // the provider.
    return new DFSPrivateKeyServiceImpl(keyStoreOperProvider.get());
  }

  public static DFSPrivateKeyServiceImpl_Factory create(
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider) {
    return new DFSPrivateKeyServiceImpl_Factory(keyStoreOperProvider);
  }

  /**
   * Constructor shortcut for callers that already hold the key store operations.
   */
  public static DFSPrivateKeyServiceImpl newInstance(DocumentKeyStoreOperations keyStoreOper) {
    return new DFSPrivateKeyServiceImpl(keyStoreOper);
  }
}
