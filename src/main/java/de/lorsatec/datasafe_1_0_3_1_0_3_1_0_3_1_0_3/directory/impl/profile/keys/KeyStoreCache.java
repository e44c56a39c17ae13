/*
 * Exposes cached key material per UserID: public key lists with their IDs and KeyStores for
 * storage access. It also exposes a UserKeyStoreCache and a remove(UserID) whose effect is left to
 * implementations.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.UserKeyStoreCache;

import java.security.KeyStore;
import java.util.List;
import java.util.Map;

public interface KeyStoreCache {

    Map<UserID, List<PublicKeyIDWithPublicKey>> getPublicKeys();

    UserKeyStoreCache getKeystore();

    Map<UserID, KeyStore> getStorageAccess();

    void remove(UserID userId);
}
