/*
 * Builds DefaultKeyStoreCacheRuntimeDelegatable for Dagger from three providers: the overrides
 * registry, the public key map, and one provider that feeds both key store maps. get() takes the
 * registry and the public key map once each, then calls the key store provider twice, once for the
 * keystore argument and once for storage access. newInstance() keeps the two maps as separate
 * parameters, so direct callers may pass different ones.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;

import java.security.KeyStore;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class DefaultKeyStoreCacheRuntimeDelegatable_Factory implements Factory<DefaultKeyStoreCacheRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<Map<UserID, List<PublicKeyIDWithPublicKey>>> publicKeysProvider;

  /**
   * One provider stands in for both Map<UserID, KeyStore> parameters because they share one
   * type. Whether the two resulting maps are the same object depends on how this provider is
   * bound.
   */
  private final Provider<Map<UserID, KeyStore>> keystoreAndStorageAccessProvider;

  public DefaultKeyStoreCacheRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<Map<UserID, List<PublicKeyIDWithPublicKey>>> publicKeysProvider,
      Provider<Map<UserID, KeyStore>> keystoreAndStorageAccessProvider) {
    this.contextProvider = contextProvider;
    this.publicKeysProvider = publicKeysProvider;
    this.keystoreAndStorageAccessProvider = keystoreAndStorageAccessProvider;
  }

  @Override
  public DefaultKeyStoreCacheRuntimeDelegatable get() {
    // The first call to the shared provider becomes the keystore argument and the second becomes
    // storageAccess.
    return new DefaultKeyStoreCacheRuntimeDelegatable(contextProvider.get(), publicKeysProvider.get(), keystoreAndStorageAccessProvider.get(), keystoreAndStorageAccessProvider.get());
  }

  public static DefaultKeyStoreCacheRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<Map<UserID, List<PublicKeyIDWithPublicKey>>> publicKeysProvider,
      Provider<Map<UserID, KeyStore>> keystoreAndStorageAccessProvider) {
    return new DefaultKeyStoreCacheRuntimeDelegatable_Factory(contextProvider, publicKeysProvider, keystoreAndStorageAccessProvider);
  }

  public static DefaultKeyStoreCacheRuntimeDelegatable newInstance(OverridesRegistry context,
      Map<UserID, List<PublicKeyIDWithPublicKey>> publicKeys,
      Map<UserID, KeyStore> keystore, Map<UserID, KeyStore> storageAccess) {
    return new DefaultKeyStoreCacheRuntimeDelegatable(context, publicKeys, keystore, storageAccess);
  }
}
