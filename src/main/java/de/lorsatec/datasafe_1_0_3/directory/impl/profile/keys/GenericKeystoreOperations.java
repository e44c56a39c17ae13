/*
 * Performs the keystore work shared by the document and storage keystores: creating them, moving
 * them to and from storage, listing aliases, opening keys and changing the read-key password. Most
 * operations derive the keystore protection from dfsConfig.privateKeyStoreAuth for the user.
 * getKey instead uses the read-key password carried by the UserIDAuth directly. Keystores built or
 * changed here are returned to the caller, who stores them with writeKeystore.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyStoreAccess;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import lombok.SneakyThrows;

/**
 * Creates, stores and opens a user's keystores; the store password comes from the config, the
 * read-key password from the user.
 */
@RuntimeDelegate
public class GenericKeystoreOperations {

    private final KeyCreationConfig config;
    private final DFSConfig dfsConfig;
    private final StorageWriteService writeService;
    private final StorageReadService readService;
    private final KeyStoreCache keystoreCache;
    private final KeyStoreService keyStoreService;

    @Inject
    public GenericKeystoreOperations(KeyCreationConfig config, DFSConfig dfsConfig, StorageWriteService writeService,
                                     StorageReadService readService, KeyStoreCache keystoreCache,
                                     KeyStoreService keyStoreService) {
        this.config = config;
        this.dfsConfig = dfsConfig;
        this.writeService = writeService;
        this.readService = readService;
        this.keystoreCache = keystoreCache;
        this.keyStoreService = keyStoreService;
    }

    /**
     * Keystore with the configured key pairs and the user's document and path secret keys.
     */
    public KeyStore createDocumentKeystore(UserIDAuth forUser) {
        return keyStoreService.createKeyStore(dfsConfig.privateKeyStoreAuth(forUser), config);
    }

    /**
     * Keystore without keys, that later holds secrets such as storage credentials.
     */
    public KeyStore createEmptyKeystore(UserIDAuth forUser) {
        return keyStoreService.createKeyStore(
                dfsConfig.privateKeyStoreAuth(forUser), new KeyCreationConfig(0, 0), Collections.emptyMap());
    }

    /**
     * Public keys of the keystore, kept in the cache of public keys.
     */
    public List<PublicKeyIDWithPublicKey> publicKeys(UserIDAuth forUser, KeyStore keystore) {
        List<PublicKeyIDWithPublicKey> keys = keyStoreService.getPublicKeys(access(keystore, forUser));
        // Replaces any earlier cached list for the same user id.
        keystoreCache.getPublicKeys().put(forUser.getUserID(), keys);
        return keys;
    }

    public KeyStoreAccess access(KeyStore keystore, UserIDAuth forUser) {
        // Pairs the keystore with the protection derived from the config for this user. This is
        // the form the key store service takes for public-key and secret-key lookups.
        return new KeyStoreAccess(keystore, dfsConfig.privateKeyStoreAuth(forUser));
    }

    @SneakyThrows
    public void writeKeystore(UserIDAuth forUser, AbsoluteLocation<?> location, KeyStore keystore) {
        // The keystore is serialized fully into memory before the output stream is opened, so a
        // serialization failure opens no stream. The bytes are protected with the store password
        // from the config, which readKeyStore must use to read them back.
        byte[] serialized = keyStoreService.serialize(
                keystore, dfsConfig.privateKeyStoreAuth(forUser).getReadStorePassword());
        try (OutputStream os = writeService.write(location)) {
            os.write(serialized);
        }
    }

    @SneakyThrows
    public KeyStore readKeyStore(UserIDAuth forUser, AbsoluteLocation<?> location) {
        // Reads the whole object into memory before parsing. The stream is closed on both success
        // and failure, and checked exceptions leave unchecked via SneakyThrows.
        try (InputStream is = readService.read(location)) {
            return keyStoreService.deserialize(
                    is.readAllBytes(), dfsConfig.privateKeyStoreAuth(forUser).getReadStorePassword());
        }
    }

    /**
     * @return the key under alias, opened with the user's read-key password, or null when there is none.
     */
    @SneakyThrows
    public Key getKey(KeyStore keystore, UserIDAuth forUser, String alias) {
        // KeyStore.getKey throws when the password does not open the entry. SneakyThrows lets that
        // exception escape unchecked.
        return keystore.getKey(alias, forUser.getReadKeyPassword().getValue().toCharArray());
    }

    @SneakyThrows
    public Set<String> readAliases(KeyStore keystore) {
        // Copies the alias enumeration into a new HashSet, so the result is a snapshot that later
        // changes to the keystore do not alter.
        return new HashSet<>(Collections.list(keystore.aliases()));
    }

    public KeyStore updateReadKeyPassword(KeyStore keystore, UserIDAuth forUser, ReadKeyPassword newPassword) {
        // The new auth is built from the same user id with the new password, so both the old and
        // the new protection come from the same config rule.
        return keyStoreService.updateKeyStoreReadKeyPassword(
                keystore,
                dfsConfig.privateKeyStoreAuth(forUser),
                dfsConfig.privateKeyStoreAuth(new UserIDAuth(forUser.getUserID(), newPassword)));
    }
}
