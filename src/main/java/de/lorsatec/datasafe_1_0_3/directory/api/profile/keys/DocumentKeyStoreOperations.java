package de.lorsatec.datasafe_1_0_3.directory.api.profile.keys;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;

import java.security.Key;
import java.util.List;
import java.util.Set;

/**
 * The user's document keystore: their key pairs and the secret keys of their private space.
 */
public interface DocumentKeyStoreOperations {

    /**
     * @return the public keys of the new keystore.
     */
    List<PublicKeyIDWithPublicKey> createAndWriteKeyStore(UserIDAuth forUser);

    Set<String> readAliases(UserIDAuth forUser);

    Key getKey(UserIDAuth forUser, String alias);

    void updateReadKeyPassword(UserIDAuth forUser, ReadKeyPassword newPassword);
}
