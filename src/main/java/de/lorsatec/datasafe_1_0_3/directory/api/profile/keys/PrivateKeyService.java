package de.lorsatec.datasafe_1_0_3.directory.api.profile.keys;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.AuthPathEncryptionSecretKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.SecretKeyIDWithKey;

import java.security.Key;
import java.util.Map;
import java.util.Set;

/**
 * The keys of a user's document keystore, opened with the user's read-key password.
 */
public interface PrivateKeyService {

    /**
     * Throws when the password does not open the user's keystore.
     */
    void validateUserHasAccessOrThrow(UserIDAuth forUser);

    /**
     * @return the two secret keys that encrypt the user's paths.
     */
    AuthPathEncryptionSecretKey pathEncryptionSecretKey(UserIDAuth forUser);

    /**
     * @return the secret key that encrypts the user's private documents.
     */
    SecretKeyIDWithKey documentEncryptionSecretKey(UserIDAuth forUser);

    /**
     * @return the keys among keyIds that the user's keystore holds, by key id.
     */
    Map<String, Key> keysByIds(UserIDAuth forUser, Set<String> keyIds);
}
