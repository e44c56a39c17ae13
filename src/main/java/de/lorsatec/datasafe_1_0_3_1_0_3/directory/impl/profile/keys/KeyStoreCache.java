package de.lorsatec.datasafe_1_0_3_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.UserKeyStoreCache;

import java.security.KeyStore;
import java.util.List;
import java.util.Map;

/**
 * Cache for public keys, private keystores and storage access keystores of users.
 */
public interface KeyStoreCache {
    Map<UserID, List<PublicKeyIDWithPublicKey>> getPublicKeys();
    /**
     * Removes both public, private keys and storage accesses cache for user by {@link UserID}
     *
     * @param userID id of user which tuples should be removed
     */
    void remove(UserID userID);

    Map<UserID, KeyStore> getStorageAccess();

    UserKeyStoreCache getKeystore();
}
