/*
 * Wraps DefaultKeyStoreCache so that a replacement registered in an OverridesRegistry can take
 * over every cache operation. The constructor first builds the ordinary cache through super, then
 * asks the registry for an override built from the same arguments. If one is found, remove and the
 * three getters forward to it; otherwise they fall back to the inherited behaviour. The lookup
 * happens only in the constructor, so overrideWith must be called on the registry before this
 * object is created.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;

import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

public class DefaultKeyStoreCacheRuntimeDelegatable extends DefaultKeyStoreCache {

    /**
     * Null when the context is null or findOverride returns null, and fixed for the object's
     * lifetime.
     */
    private final DefaultKeyStoreCache delegate;

    @Inject
    public DefaultKeyStoreCacheRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            Map<UserID, List<PublicKeyIDWithPublicKey>> publicKeys,
            Map<UserID, KeyStore> keystore,
            Map<UserID, KeyStore> storageAccess
    ) {
        // Runs unconditionally, so the inherited fields, including the wrapped keystore, exist
        // even when a delegate later handles every call.
        super(publicKeys, keystore, storageAccess);

        // The captor holds the raw keystore map, not the UserKeyStoreCache that super builds from
        // it, so an override receives exactly the constructor's arguments.
        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(publicKeys, keystore, storageAccess);
        delegate = context != null ? context.findOverride(DefaultKeyStoreCache.class, argumentsCaptor) : null;
    }


    @Override
    public void remove(UserID userID) {
        if (null == delegate) {
            super.remove(userID);
            return;
        }

        delegate.remove(userID);
    }

    @Override
    public Map<UserID, List<PublicKeyIDWithPublicKey>> getPublicKeys() {
        if (null == delegate) {
            return super.getPublicKeys();
        }

        return delegate.getPublicKeys();
    }

    @Override
    public UserKeyStoreCache getKeystore() {
        if (null == delegate) {
            return super.getKeystore();
        }

        return delegate.getKeystore();
    }

    @Override
    public Map<UserID, KeyStore> getStorageAccess() {
        if (null == delegate) {
            return super.getStorageAccess();
        }

        return delegate.getStorageAccess();
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, DefaultKeyStoreCache> ctorCaptor) {
        // The registry hands arguments over as a general type. The cast holds for lookups made by
        // this class, because its constructor always passes an ArgumentsCaptor to findOverride.
        context.override(DefaultKeyStoreCache.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Use the same arguments as in constructor
     */
    @AllArgsConstructor(access = AccessLevel.PRIVATE)
    @Getter
    public static class ArgumentsCaptor {
        private final Map<UserID, List<PublicKeyIDWithPublicKey>> publicKeys;
        private final Map<UserID, KeyStore> keystore;
        private final Map<UserID, KeyStore> storageAccess;
    }
}
