/*
 * Creates, reads, changes and serializes the JCA keystores that hold a user's keys. New stores get
 * a configured number of encryption and signing key pairs, each with a self-signed certificate,
 * plus secret keys. Every key entry is protected by the read-key password from KeyStoreAuth, while
 * serialize and deserialize use a separate store password. Key types, sizes and algorithms come
 * from KeyStoreConfig, and the keys themselves are generated by the Juggler.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyStoreAccess;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyStoreAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.SecretKeyEntry;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadStorePassword;
import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;
import lombok.SneakyThrows;
import lombok.val;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

@RuntimeDelegate
public class KeyStoreServiceImpl implements KeyStoreService {

    /**
     * A generated key pair's alias is one of these prefixes, an underscore and a random UUID;
     * getPublicKeys recognises encryption keys by the first prefix.
     */
    private static final String ENCRYPTION_KEY_ID_PREFIX = "ENC";
    private static final String SIGNING_KEY_ID_PREFIX = "SIGN";

    // Any byte length is a valid HMAC key, so every keystore type keeps the secret's bytes as given.
    private static final String PASSWORD_KEY_ALGORITHM = "HmacSHA256";

    /**
     * Supplies the keystore type and the algorithm and size of every generated key pair, secret
     * key and certificate signature.
     */
    private final KeyStoreConfig config;
    private final Juggler juggler;

    @Inject
    public KeyStoreServiceImpl(KeyStoreConfig config, Juggler juggler) {
        // The provider is added only when absent, so building many instances registers it once per
        // JVM.
        if (null == Security.getProvider(BouncyCastleProvider.PROVIDER_NAME)) {
            Security.addProvider(new BouncyCastleProvider());
        }

        this.config = config;
        this.juggler = juggler;
    }

    @Override
    public KeyStore createKeyStore(KeyStoreAuth keyStoreAuth, KeyCreationConfig keyConfig) {
        // Three secret keys with fresh random IDs, one for documents and two for paths. Each value
        // is an empty Optional, so the overload generates every key anew.
        Map<KeyID, Optional<SecretKeyEntry>> secretKeys = new HashMap<>();
        secretKeys.put(newKeyId(DOCUMENT_KEY_ID_PREFIX), Optional.empty());
        secretKeys.put(newKeyId(PATH_KEY_ID_PREFIX), Optional.empty());
        secretKeys.put(newKeyId(PATH_KEY_ID_PREFIX_CTR), Optional.empty());
        return createKeyStore(keyStoreAuth, keyConfig, secretKeys);
    }

    @Override
    @SneakyThrows
    public KeyStore createKeyStore(KeyStoreAuth keyStoreAuth, KeyCreationConfig keyConfig, Map<KeyID, Optional<SecretKeyEntry>> secretKeys) {
        val keyStore = emptyKeyStore();
        val password = keyPassword(keyStoreAuth);

        // The counts come from keyConfig; a count of zero adds no pairs of that kind.
        for (int i = 0; i < keyConfig.getEncKeyNumber(); i++) {
            addKeyPair(keyStore, newKeyId(ENCRYPTION_KEY_ID_PREFIX), password);
        }

        for (int i = 0; i < keyConfig.getSignKeyNumber(); i++) {
            addKeyPair(keyStore, newKeyId(SIGNING_KEY_ID_PREFIX), password);
        }

        // Secret keys that are present are stored as given, and empty ones are generated with the
        // configured algorithm and size. Secret entries have no certificate chain, hence the null,
        // and every entry shares the one read-key password.
        for (val entry : secretKeys.entrySet()) {
            SecretKey key = entry.getValue()
                    .map(SecretKeyEntry::getSecretKey)
                    .orElseGet(() -> juggler.generateSecretKey(config.getSecretKeyAlgorithm(), config.getSecretKeySize()));
            keyStore.setKeyEntry(entry.getKey().getValue(), key, password, null);
        }

        return keyStore;
    }

    @Override
    @SneakyThrows
    public KeyStore updateKeyStoreReadKeyPassword(KeyStore current, KeyStoreAuth currentCredentials, KeyStoreAuth newCredentials) {
        // Builds a new store instead of changing current. Each alias is read with the current
        // credentials and rewritten under the new password, keeping its certificate chain, which
        // is null for secret keys. If any alias cannot be read, readKey throws and no store is
        // returned. The store password is not involved; serialize takes it separately.
        val updated = emptyKeyStore();
        val newPassword = keyPassword(newCredentials);

        for (val alias : Collections.list(current.aliases())) {
            val key = readKey(current, currentCredentials, alias);
            updated.setKeyEntry(alias, key, newPassword, current.getCertificateChain(alias));
        }

        return updated;
    }

    @Override
    @SneakyThrows
    public List<PublicKeyIDWithPublicKey> getPublicKeys(KeyStoreAccess keyStoreAccess) {
        val keyStore = keyStoreAccess.getKeyStore();
        List<PublicKeyIDWithPublicKey> result = new ArrayList<>();
        // Only aliases starting with "ENC_" are returned, so signing pairs and secret keys are
        // skipped. The public key is taken from the self-signed certificate stored by addKeyPair.
        for (val alias : Collections.list(keyStore.aliases())) {
            if (alias.startsWith(ENCRYPTION_KEY_ID_PREFIX + "_")) {
                result.add(new PublicKeyIDWithPublicKey(new KeyID(alias), keyStore.getCertificate(alias).getPublicKey()));
            }
        }

        return result;
    }

    @Override
    public PrivateKey getPrivateKey(KeyStoreAccess keyStoreAccess, KeyID keyID) {
        // The cast fails with a ClassCastException if the alias holds a secret key rather than a
        // private key.
        return (PrivateKey) readKey(keyStoreAccess.getKeyStore(), keyStoreAccess.getKeyStoreAuth(), keyID.getValue());
    }

    @Override
    public SecretKeySpec getSecretKey(KeyStoreAccess keyStoreAccess, KeyID keyID) {
        val key = (SecretKey) readKey(keyStoreAccess.getKeyStore(), keyStoreAccess.getKeyStoreAuth(), keyID.getValue());
        // Copies the key's bytes into a SecretKeySpec that keeps the algorithm name of the stored
        // key.
        return new SecretKeySpec(key.getEncoded(), key.getAlgorithm());
    }

    @Override
    @SneakyThrows
    public void addPasswordBasedSecretKey(KeyStoreAccess keyStoreAccess, String alias, char[] secret) {
        // setKeyEntry replaces any entry already under this alias; the entry is protected by the
        // same read-key password as all other keys.
        keyStoreAccess.getKeyStore().setKeyEntry(
                alias,
                new SecretKeySpec(new String(secret).getBytes(StandardCharsets.UTF_8), PASSWORD_KEY_ALGORITHM),
                keyPassword(keyStoreAccess.getKeyStoreAuth()),
                null
        );
    }

    @Override
    @SneakyThrows
    public void removeKey(KeyStoreAccess keyStoreAccess, String alias) {
        keyStoreAccess.getKeyStore().deleteEntry(alias);
    }

    @Override
    @SneakyThrows
    public byte[] serialize(KeyStore store, ReadStorePassword readStorePassword) {
        val out = new ByteArrayOutputStream();
        // The store password protects the serialized store as a whole and is independent of the
        // per-key read-key password.
        store.store(out, readStorePassword.getValue().toCharArray());
        return out.toByteArray();
    }

    @Override
    @SneakyThrows
    public KeyStore deserialize(byte[] payload, ReadStorePassword readStorePassword) {
        // The configured type must match the type the payload was stored with, since load parses
        // the bytes in that format.
        val keyStore = KeyStore.getInstance(config.getType());
        keyStore.load(new ByteArrayInputStream(payload), readStorePassword.getValue().toCharArray());
        return keyStore;
    }

    @SneakyThrows
    private KeyStore emptyKeyStore() {
        val keyStore = KeyStore.getInstance(config.getType());
        // Loading from null initialises an empty keystore; a KeyStore rejects setKeyEntry and
        // other calls until it has been loaded.
        keyStore.load(null, null);
        return keyStore;
    }

    @SneakyThrows
    private void addKeyPair(KeyStore keyStore, KeyID keyID, char[] password) {
        val keyPair = juggler.generateKeyPair(config.getKeyPairAlgorithm(), config.getKeyPairSize());
        val certificate = juggler.selfSignedCertificate(keyPair, config.getSignatureAlgorithm(), keyID.getValue());
        // The single-certificate chain keeps the public key next to the private key, which is
        // where getPublicKeys reads it from.
        keyStore.setKeyEntry(keyID.getValue(), keyPair.getPrivate(), password, new Certificate[] {certificate});
    }

    /**
     * The key under alias; a keystore answers an unknown alias with null, which is turned into an error here.
     */
    @SneakyThrows
    private static Key readKey(KeyStore keyStore, KeyStoreAuth auth, String alias) {
        val key = keyStore.getKey(alias, keyPassword(auth));
        if (null == key) {
            throw new IllegalArgumentException("No key " + alias + " in the keystore");
        }

        return key;
    }

    /**
     * Every key entry, whether read or written, uses the read-key password.
     */
    private static char[] keyPassword(KeyStoreAuth auth) {
        return auth.getReadKeyPassword().getValue().toCharArray();
    }

    /**
     * For example, "ENC" gives "ENC_" followed by a random UUID, so IDs created by repeated calls
     * do not collide.
     */
    private static KeyID newKeyId(String prefix) {
        return new KeyID(prefix + "_" + UUID.randomUUID());
    }
}
