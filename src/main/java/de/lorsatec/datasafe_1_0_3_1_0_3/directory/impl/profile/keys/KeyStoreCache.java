package de.lorsatec.datasafe_1_0_3_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.S103_UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.UserKeyStoreCache;

import java.security.KeyStore;
import java.util.List;
import java.util.Map;

/**
 * Cache for public keys, private keystores and storage access keystores of users.
 */
public interface KeyStoreCache {
    Map<S103_UserID, List<PublicKeyIDWithPublicKey>> getPublicKeys();
    /**
     * Removes both public, private keys and storage accesses cache for user by {@link S103_UserID}
     *
     * @param userID id of user which tuples should be removed
     */
    void remove(S103_UserID userID);

    Map<S103_UserID, KeyStore> getStorageAccess();

    UserKeyStoreCache getKeystore();
}
