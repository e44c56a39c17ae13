package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.S103_UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.UserKeyStoreCache;

import java.security.KeyStore;
import java.util.List;
import java.util.Map;

public interface KeyStoreCache {

    Map<S103_UserID, List<PublicKeyIDWithPublicKey>> getPublicKeys();

    UserKeyStoreCache getKeystore();

    Map<S103_UserID, KeyStore> getStorageAccess();

    void remove(S103_UserID userId);
}
