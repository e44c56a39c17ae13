package de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyStoreAccess;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyStoreAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.SecretKeyEntry;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadStorePassword;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.crypto.spec.SecretKeySpec;

/**
 * Creates keystores, reads and changes their keys, and turns them into bytes and back. Keys are
 * protected with the read-key password, the serialized keystore with the read-store password.
 * Secret keys are aliased "PREFIX_uuid" with the prefixes below.
 */
public interface KeyStoreService {

    String DOCUMENT_KEY_ID_PREFIX = "PRIVATE_SECRET";
    String PATH_KEY_ID_PREFIX = "PATH_SECRET";
    String PATH_KEY_ID_PREFIX_CTR = "PATH_CTR_SECRET";

    /**
     * A keystore with the configured key pairs, one document secret key and the two path secret keys.
     */
    KeyStore createKeyStore(KeyStoreAuth keyStoreAuth, KeyCreationConfig config);

    /**
     * A keystore with the configured key pairs and exactly the given secret keys; an empty entry
     * gets a generated key.
     */
    KeyStore createKeyStore(KeyStoreAuth keyStoreAuth, KeyCreationConfig keyConfig, Map<KeyID, Optional<SecretKeyEntry>> secretKeys);

    /**
     * A copy of the keystore with every key protected by the new read-key password.
     */
    KeyStore updateKeyStoreReadKeyPassword(KeyStore current, KeyStoreAuth currentCredentials, KeyStoreAuth newCredentials);

    /**
     * The public keys of the encryption key pairs.
     */
    List<PublicKeyIDWithPublicKey> getPublicKeys(KeyStoreAccess keyStoreAccess);

    PrivateKey getPrivateKey(KeyStoreAccess keyStoreAccess, KeyID keyID);

    SecretKeySpec getSecretKey(KeyStoreAccess keyStoreAccess, KeyID keyID);

    /**
     * Stores the secret as a key whose encoded bytes are the secret's UTF-8 bytes.
     */
    void addPasswordBasedSecretKey(KeyStoreAccess keyStoreAccess, String alias, char[] secret);

    void removeKey(KeyStoreAccess keyStoreAccess, String alias);

    byte[] serialize(KeyStore store, ReadStorePassword readStorePassword);

    KeyStore deserialize(byte[] payload, ReadStorePassword readStorePassword);
}
