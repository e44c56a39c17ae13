/*
 * Tests a KeyStoreService built by KeyStoreServiceImplRuntimeDelegatable_Factory from suppliers
 * giving null, a new KeyStoreConfig and a new Juggler. Each test creates a keystore under one
 * store password and one key password and then checks one behaviour: the keys created and their
 * survival through serialization, given secret keys being kept, failures on a wrong password or
 * unknown id, a changed key password, password-based secret entries, and public keys read back
 * from text. Two helpers examine aliases by stripping or matching a suffix made of an underscore
 * and 36 hex digits or hyphens.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyStoreAccess;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyStoreAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.SecretKeyEntry;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadStorePassword;
import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;
import lombok.SneakyThrows;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.interfaces.RSAKey;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class KeyStoreServiceImplTest {

    /**
     * Every auth uses store password "store"; only the key password differs, which the
     * password-change test relies on.
     */
    private static final KeyStoreAuth AUTH = auth("key");
    /**
     * With this config the first test expects exactly one alias under each of five prefixes.
     */
    private static final KeyCreationConfig ONE_PAIR_EACH = new KeyCreationConfig(1, 1);

    private final KeyStoreService service = KeyStoreServiceImplRuntimeDelegatable_Factory
            .create(() -> null, KeyStoreConfig::new, Juggler::new).get();

    @Test
    void createdKeyStoreKeepsItsKeysThroughSerialization() {
        KeyStore created = service.createKeyStore(AUTH, ONE_PAIR_EACH);
        // Serializes and deserializes under the same store password, so the checks below run on a
        // store rebuilt from bytes.
        KeyStore read = service.deserialize(service.serialize(created, AUTH.getReadStorePassword()), AUTH.getReadStorePassword());
        KeyStoreAccess access = new KeyStoreAccess(read, AUTH);

        // prefixCounts groups aliases after dropping their suffix; exactly these five prefixes,
        // each once, means no extra or missing entries.
        assertEquals(Map.of("ENC", 1L, "SIGN", 1L, KeyStoreService.DOCUMENT_KEY_ID_PREFIX, 1L,
                KeyStoreService.PATH_KEY_ID_PREFIX, 1L, KeyStoreService.PATH_KEY_ID_PREFIX_CTR, 1L), prefixCounts(read));

        List<PublicKeyIDWithPublicKey> publicKeys = service.getPublicKeys(access);
        assertEquals(1, publicKeys.size());
        PublicKeyIDWithPublicKey pub = publicKeys.get(0);
        // Only one public key is listed and it has the ENC_ prefix, so the SIGN alias is not among
        // the listed keys.
        assertTrue(pub.getKeyID().getValue().startsWith("ENC_"));
        // Equal RSA moduli show that the listed public key and the private key under the same id
        // belong together.
        assertEquals(((RSAKey) pub.getPublicKey()).getModulus(),
                ((RSAKey) service.getPrivateKey(access, pub.getKeyID())).getModulus());

        // The document key from the rebuilt store must match the original store's key byte for
        // byte.
        KeyID documentKey = idWithPrefix(read, KeyStoreService.DOCUMENT_KEY_ID_PREFIX);
        assertArrayEquals(service.getSecretKey(new KeyStoreAccess(created, AUTH), documentKey).getEncoded(),
                service.getSecretKey(access, documentKey).getEncoded());
    }

    @Test
    void givenSecretKeysAreKeptAndMissingOnesGenerated() {
        // A given 32-byte AES key under GIVEN; the empty Optional under GENERATED leaves that key
        // to the service.
        SecretKeySpec given = new SecretKeySpec(new byte[32], "AES");
        KeyID givenId = new KeyID("GIVEN");
        KeyID generatedId = new KeyID("GENERATED");

        // KeyCreationConfig(0, 0) leaves only these two secrets, and since their aliases carry no
        // suffix, prefixCounts keeps the names whole.
        KeyStore store = service.createKeyStore(AUTH, new KeyCreationConfig(0, 0),
                Map.of(givenId, Optional.of(new SecretKeyEntry(given)), generatedId, Optional.empty()));
        KeyStoreAccess access = new KeyStoreAccess(store, AUTH);

        assertEquals(Map.of("GIVEN", 1L, "GENERATED", 1L), prefixCounts(store));
        assertArrayEquals(given.getEncoded(), service.getSecretKey(access, givenId).getEncoded());
        // Only the generated key's length is checked, since the test cannot know its bytes.
        assertEquals(32, service.getSecretKey(access, generatedId).getEncoded().length);
    }

    @Test
    void wrongStorePasswordAndUnknownKeyIdFail() {
        KeyStore store = service.createKeyStore(AUTH, ONE_PAIR_EACH);
        byte[] serialized = service.serialize(store, AUTH.getReadStorePassword());
        KeyStoreAccess access = new KeyStoreAccess(store, AUTH);

        // A wrong store password fails deserialization with IOException; unknown ids on a valid
        // store fail with IllegalArgumentException, not with a null result.
        assertThrows(IOException.class, () -> service.deserialize(serialized, new ReadStorePassword("wrong")));
        assertThrows(IllegalArgumentException.class, () -> service.getPrivateKey(access, new KeyID("ENC_unknown")));
        assertThrows(IllegalArgumentException.class, () -> service.getSecretKey(access, new KeyID("unknown")));
    }

    @Test
    void changedReadKeyPasswordOpensKeysAndOldOneNoLonger() {
        KeyStore store = service.createKeyStore(AUTH, ONE_PAIR_EACH);
        KeyStoreAuth newAuth = auth("new key");

        KeyStore updated = service.updateKeyStoreReadKeyPassword(store, AUTH, newAuth);
        KeyID documentKey = idWithPrefix(updated, KeyStoreService.DOCUMENT_KEY_ID_PREFIX);
        KeyID encKey = idWithPrefix(updated, "ENC");

        // Comparing the document key across the old and updated stores shows the same key is kept
        // under the new password rather than replaced.
        assertArrayEquals(service.getSecretKey(new KeyStoreAccess(store, AUTH), documentKey).getEncoded(),
                service.getSecretKey(new KeyStoreAccess(updated, newAuth), documentKey).getEncoded());
        assertNotNull(service.getPrivateKey(new KeyStoreAccess(updated, newAuth), encKey));
        // In the updated store the old key password recovers neither a secret key nor a private
        // key.
        assertThrows(UnrecoverableKeyException.class, () -> service.getSecretKey(new KeyStoreAccess(updated, AUTH), documentKey));
        assertThrows(UnrecoverableKeyException.class, () -> service.getPrivateKey(new KeyStoreAccess(updated, AUTH), encKey));
    }

    @Test
    void passwordBasedSecretKeyGivesBackTheSecretUntilRemoved() {
        KeyStoreAccess access = new KeyStoreAccess(service.createKeyStore(AUTH, ONE_PAIR_EACH), AUTH);

        // The char array is stored under this alias, and getEncoded gives back its UTF-8 bytes
        // rather than a key derived from it.
        service.addPasswordBasedSecretKey(access, "storage-credentials", "s3cr\u00e9t".toCharArray());
        assertEquals("s3cr\u00e9t",
                new String(service.getSecretKey(access, new KeyID("storage-credentials")).getEncoded(), StandardCharsets.UTF_8));

        service.removeKey(access, "storage-credentials");
        // Once removed, the alias fails the same way as an id that never existed.
        assertThrows(IllegalArgumentException.class, () -> service.getSecretKey(access, new KeyID("storage-credentials")));
    }

    @Test
    void publicKeyIsReadBackFromItsText() {
        KeyStoreAccess access = new KeyStoreAccess(service.createKeyStore(AUTH, ONE_PAIR_EACH), AUTH);
        PublicKey publicKey = service.getPublicKeys(access).get(0).getPublicKey();
        // The serde comes from its own factory with a null supplier; writing the key to text and
        // reading it back must give an equal key.
        PublicKeySerdeImpl serde = PublicKeySerdeImplRuntimeDelegatable_Factory.create(() -> null).get();

        assertEquals(publicKey, serde.readPubKey(serde.writePubKey(publicKey)));
    }

    private static KeyStoreAuth auth(String keyPassword) {
        return new KeyStoreAuth(new ReadStorePassword("store"), new ReadKeyPassword(keyPassword));
    }

    @SneakyThrows
    private static Map<String, Long> prefixCounts(KeyStore store) {
        return Collections.list(store.aliases()).stream()
                .collect(Collectors.groupingBy(alias -> alias.replaceFirst("_[0-9a-f-]{36}$", ""), Collectors.counting()));
    }

    /**
     * Takes the first alias that is exactly the prefix plus that suffix; orElseThrow fails the
     * test when none matches.
     */
    @SneakyThrows
    private static KeyID idWithPrefix(KeyStore store, String prefix) {
        return new KeyID(Collections.list(store.aliases()).stream()
                .filter(alias -> alias.matches(prefix + "_[0-9a-f-]{36}"))
                .findFirst().orElseThrow());
    }
}
