/*
 * Builds DefaultKeyStoreCache for Dagger from a public key map provider and one provider that
 * serves both key store maps. get() asks that second provider twice, so the keystore and storage
 * access arguments come from separate calls. create() wraps the providers, and newInstance()
 * accepts all three maps directly.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;

import java.security.KeyStore;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class DefaultKeyStoreCache_Factory implements Factory<DefaultKeyStoreCache> {
  private final Provider<Map<UserID, List<PublicKeyIDWithPublicKey>>> publicKeysProvider;

  private final Provider<Map<UserID, KeyStore>> keystoreAndStorageAccessProvider;

  public DefaultKeyStoreCache_Factory(Provider<Map<UserID, List<PublicKeyIDWithPublicKey>>> publicKeysProvider,
      Provider<Map<UserID, KeyStore>> keystoreAndStorageAccessProvider) {
    this.publicKeysProvider = publicKeysProvider;
    this.keystoreAndStorageAccessProvider = keystoreAndStorageAccessProvider;
  }

  @Override
  public DefaultKeyStoreCache get() {
    // Two separate get() calls are made on the same provider. Whether keystore and storageAccess
    // end up sharing one map depends on that provider's binding, not on this factory.
    return new DefaultKeyStoreCache(publicKeysProvider.get(), keystoreAndStorageAccessProvider.get(), keystoreAndStorageAccessProvider.get());
  }

  public static DefaultKeyStoreCache_Factory create(
      Provider<Map<UserID, List<PublicKeyIDWithPublicKey>>> publicKeysProvider,
      Provider<Map<UserID, KeyStore>> keystoreAndStorageAccessProvider) {
    return new DefaultKeyStoreCache_Factory(publicKeysProvider, keystoreAndStorageAccessProvider);
  }

  public static DefaultKeyStoreCache newInstance(
      Map<UserID, List<PublicKeyIDWithPublicKey>> publicKeys, Map<UserID, KeyStore> keystore,
      Map<UserID, KeyStore> storageAccess) {
    return new DefaultKeyStoreCache(publicKeys, keystore, storageAccess);
  }
}
