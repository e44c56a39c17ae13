package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.S103_UserID;

import java.security.KeyStore;
import java.util.Map;
import java.util.function.Function;

import lombok.RequiredArgsConstructor;

/**
 * Document keystore of each user, read once from the storage.
 */
@RequiredArgsConstructor
public class UserKeyStoreCache {

    private final Map<S103_UserID, KeyStore> cache;

    public KeyStore computeIfAbsent(S103_UserID userID, Function<S103_UserID, KeyStore> read) {
        return cache.computeIfAbsent(userID, read);
    }

    public void put(S103_UserID userID, KeyStore keyStore) {
        cache.put(userID, keyStore);
    }

    public void remove(S103_UserID userID) {
        cache.remove(userID);
    }
}
