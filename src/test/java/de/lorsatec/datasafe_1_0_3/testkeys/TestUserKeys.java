package de.lorsatec.datasafe_1_0_3.testkeys;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.AuthPathEncryptionSecretKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.SecretKeyIDWithKey;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Private keys of test users, generated with the JDK and aliased as in a document keystore.
 */
public class TestUserKeys implements PrivateKeyService {

    private final Map<UserID, Map<String, Key>> keysByUser = new HashMap<>();

    /**
     * Generates the user's secret keys and encryption key pair.
     *
     * @return the public key that others encrypt to
     */
    public PublicKeyIDWithPublicKey register(UserIDAuth user) throws GeneralSecurityException {
        KeyPairGenerator pairGenerator = KeyPairGenerator.getInstance("RSA");
        pairGenerator.initialize(2048);
        KeyPair pair = pairGenerator.generateKeyPair();
        String encryptionKeyId = "ENC_" + UUID.randomUUID();

        Map<String, Key> keys = new HashMap<>();
        keys.put(encryptionKeyId, pair.getPrivate());
        for (String prefix : new String[] {KeyStoreService.DOCUMENT_KEY_ID_PREFIX,
                KeyStoreService.PATH_KEY_ID_PREFIX, KeyStoreService.PATH_KEY_ID_PREFIX_CTR}) {
            keys.put(prefix + "_" + UUID.randomUUID(), aesKey());
        }

        keysByUser.put(user.getUserID(), keys);
        return new PublicKeyIDWithPublicKey(new KeyID(encryptionKeyId), pair.getPublic());
    }

    @Override
    public void validateUserHasAccessOrThrow(UserIDAuth forUser) {
        if (!keysByUser.containsKey(forUser.getUserID())) {
            throw new IllegalArgumentException("Unknown user " + forUser.getUserID());
        }
    }

    @Override
    public AuthPathEncryptionSecretKey pathEncryptionSecretKey(UserIDAuth forUser) {
        return new AuthPathEncryptionSecretKey(
                secretKey(forUser, KeyStoreService.PATH_KEY_ID_PREFIX),
                secretKey(forUser, KeyStoreService.PATH_KEY_ID_PREFIX_CTR));
    }

    @Override
    public SecretKeyIDWithKey documentEncryptionSecretKey(UserIDAuth forUser) {
        return secretKey(forUser, KeyStoreService.DOCUMENT_KEY_ID_PREFIX);
    }

    @Override
    public Map<String, Key> keysByIds(UserIDAuth forUser, Set<String> keyIds) {
        return keysByUser.get(forUser.getUserID()).entrySet().stream()
                .filter(it -> keyIds.contains(it.getKey()))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    private SecretKeyIDWithKey secretKey(UserIDAuth forUser, String prefix) {
        return keysByUser.get(forUser.getUserID()).entrySet().stream()
                .filter(it -> it.getKey().startsWith(prefix + "_"))
                .map(it -> new SecretKeyIDWithKey(new KeyID(it.getKey()), (SecretKey) it.getValue()))
                .findFirst()
                .orElseThrow();
    }

    private static SecretKey aesKey() throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        return generator.generateKey();
    }
}
