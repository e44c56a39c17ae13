package de.lorsatec.datasafe_1_0_3.testkeys;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyStoreAccess;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyStoreAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore.KeyStoreServiceImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadStorePassword;
import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;
import lombok.SneakyThrows;

import java.security.Key;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Document keystores of test users, created by the keystore service and kept in memory.
 */
public class TestUserKeys implements DocumentKeyStoreOperations {

    private final KeyStoreService keyStoreService = KeyStoreServiceImplRuntimeDelegatable_Factory
            .create(() -> null, KeyStoreConfig::new, Juggler::new).get();
    private final Map<UserID, KeyStore> keyStores = new HashMap<>();

    @Override
    public List<PublicKeyIDWithPublicKey> createAndWriteKeyStore(UserIDAuth forUser) {
        KeyStoreAuth auth = new KeyStoreAuth(new ReadStorePassword("store"), forUser.getReadKeyPassword());
        KeyStore keyStore = keyStoreService.createKeyStore(auth, new KeyCreationConfig(1, 1));
        keyStores.put(forUser.getUserID(), keyStore);
        return keyStoreService.getPublicKeys(new KeyStoreAccess(keyStore, auth));
    }

    @Override
    @SneakyThrows
    public Set<String> readAliases(UserIDAuth forUser) {
        return new HashSet<>(Collections.list(keyStores.get(forUser.getUserID()).aliases()));
    }

    @Override
    @SneakyThrows
    public Key getKey(UserIDAuth forUser, String alias) {
        return keyStores.get(forUser.getUserID()).getKey(alias, forUser.getReadKeyPassword().getValue().toCharArray());
    }

    @Override
    public void updateReadKeyPassword(UserIDAuth forUser, ReadKeyPassword newPassword) {
        throw new UnsupportedOperationException();
    }
}
