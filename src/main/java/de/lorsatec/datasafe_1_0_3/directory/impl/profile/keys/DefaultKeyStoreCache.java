/*
 * Holds three per-user caches (public keys, key stores and key stores with storage access
 * credentials) and lets one call drop everything cached for a user. The maps are kept as injected
 * rather than copied here, so the cache works on whatever map instances its creator supplies.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;

import java.security.KeyStore;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import lombok.Getter;

@RuntimeDelegate
public class DefaultKeyStoreCache implements KeyStoreCache {
    /**
     * Public keys per owner.
     */
    @Getter
    private final Map<UserID, List<PublicKeyIDWithPublicKey>> publicKeys;

    /**
     * Keystore per user.
     */
    @Getter
    private final UserKeyStoreCache keystore;

    /**
     * Keystore per user with storage access credentials.
     */
    @Getter
    private final Map<UserID, KeyStore> storageAccess;

    @Inject
    public DefaultKeyStoreCache(
            Map<UserID, List<PublicKeyIDWithPublicKey>> publicKeys,
            Map<UserID, KeyStore> keystore,
            Map<UserID, KeyStore> storageAccess
    ) {
        this.publicKeys = publicKeys;
        // Raw keystore map is wrapped into a user keystore cache
        this.keystore = new UserKeyStoreCache(keystore);
        this.storageAccess = storageAccess;
    }

    /**
     * Removes all cached entries of the user.
     *
     * @param userID to clean.
     */
    @Override
    public void remove(UserID userID) {
        // All three removals run in order with no early exit. A user absent from a map is simply
        // skipped there, because Map.remove returns null for a missing key instead of failing.
        publicKeys.remove(userID);
        keystore.remove(userID);
        storageAccess.remove(userID);
    }

}
