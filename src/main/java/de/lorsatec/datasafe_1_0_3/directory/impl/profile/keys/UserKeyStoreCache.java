/*
 * Keeps one keystore per user id in a caller-supplied map. computeIfAbsent loads through the given
 * function only on a miss, put replaces an entry, and remove forces the next lookup to load again.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;

import java.security.KeyStore;
import java.util.Map;
import java.util.function.Function;

import lombok.RequiredArgsConstructor;

/**
 * Document keystore of each user, read once from the storage.
 */
@RequiredArgsConstructor
public class UserKeyStoreCache {

    private final Map<UserID, KeyStore> cache;

    public KeyStore computeIfAbsent(UserID userID, Function<UserID, KeyStore> read) {
        // Map.computeIfAbsent records nothing when the function returns null, so a null read is
        // tried again on the next lookup.
        return cache.computeIfAbsent(userID, read);
    }

    public void put(UserID userID, KeyStore keyStore) {
        cache.put(userID, keyStore);
    }

    public void remove(UserID userID) {
        cache.remove(userID);
    }
}
