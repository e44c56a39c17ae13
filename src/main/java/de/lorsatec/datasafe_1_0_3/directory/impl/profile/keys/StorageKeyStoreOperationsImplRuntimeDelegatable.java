/*
 * Lets a registered override take over the storage-credentials keystore operations at runtime. The
 * constructor builds the ordinary StorageKeyStoreOperationsImpl, then asks the optional
 * OverridesRegistry for a replacement, passing the same dependencies in an ArgumentsCaptor. Every
 * operation, including invalidateCache, goes to the replacement when one was found and to the
 * inherited code otherwise. Registration through overrideWith has to happen before construction,
 * because the lookup runs only in the constructor.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.api.types.StorageCredentials;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;

import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link StorageKeyStoreOperationsImpl} delegate through {@link OverridesRegistry}.
 */
public class StorageKeyStoreOperationsImplRuntimeDelegatable extends StorageKeyStoreOperationsImpl {

    /**
     * Set once in the constructor. Null means no registry or no registered replacement, and the
     * inherited methods then do all the work.
     */
    private final StorageKeyStoreOperationsImpl delegate;

    @Inject
    public StorageKeyStoreOperationsImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            GsonSerde gson,
            KeyStoreService keyStoreService,
            GenericKeystoreOperations genericOper,
            ProfileRetrievalService profile,
            BucketAccessService access,
            KeyStoreCache keystoreCache) {

        // Built first, so the inherited implementation exists as the fallback whatever the lookup
        // returns.
        super(gson, keyStoreService, genericOper, profile, access, keystoreCache);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(gson, keyStoreService, genericOper, profile, access, keystoreCache);
        // A replacement works with these same collaborators, including the shared keystore cache,
        // only if its factory takes them from the captor.
        delegate = null != context ? context.findOverride(StorageKeyStoreOperationsImpl.class, argumentsCaptor) : null;
    }

    @Override
    public void createAndWriteKeystore(UserIDAuth forUser) {
        if (null == delegate) {
            // Methods without a result return right after the inherited call, so the null delegate
            // is never touched.
            super.createAndWriteKeystore(forUser);
            return;
        }

        delegate.createAndWriteKeystore(forUser);
    }

    @Override
    public Set<StorageIdentifier> readAliases(UserIDAuth forUser) {
        if (null == delegate) {
            return super.readAliases(forUser);
        }

        return delegate.readAliases(forUser);
    }

    @Override
    public StorageCredentials getStorageCredentials(UserIDAuth forUser, StorageIdentifier storageId) {
        if (null == delegate) {
            return super.getStorageCredentials(forUser, storageId);
        }

        return delegate.getStorageCredentials(forUser, storageId);
    }

    @Override
    public void addStorageCredentials(UserIDAuth forUser, StorageIdentifier storageId, StorageCredentials credentials) {
        if (null == delegate) {
            super.addStorageCredentials(forUser, storageId, credentials);
            return;
        }

        delegate.addStorageCredentials(forUser, storageId, credentials);
    }

    @Override
    public void removeStorageCredentials(UserIDAuth forUser, StorageIdentifier storageId) {
        if (null == delegate) {
            super.removeStorageCredentials(forUser, storageId);
            return;
        }

        delegate.removeStorageCredentials(forUser, storageId);
    }

    @Override
    public void updateReadKeyPassword(UserIDAuth forUser, ReadKeyPassword newPassword) {
        if (null == delegate) {
            super.updateReadKeyPassword(forUser, newPassword);
            return;
        }

        delegate.updateReadKeyPassword(forUser, newPassword);
    }

    @Override
    public void invalidateCache(UserIDAuth forUser) {
        if (null == delegate) {
            // Without a delegate this clears the entry used by the inherited operations. With one,
            // only the replacement decides what is cleared.
            super.invalidateCache(forUser);
            return;
        }

        delegate.invalidateCache(forUser);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, StorageKeyStoreOperationsImpl> ctorCaptor) {
        // Stores a factory under the StorageKeyStoreOperationsImpl key. The cast holds because
        // this class's constructor hands an ArgumentsCaptor to findOverride for that key.
        context.override(StorageKeyStoreOperationsImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Exposes the six constructor dependencies to an override factory through getters. The private
     * constructor keeps creation inside the enclosing class.
     */
    public static class ArgumentsCaptor {

        private final GsonSerde gson;

        private final KeyStoreService keyStoreService;

        private final GenericKeystoreOperations genericOper;

        private final ProfileRetrievalService profile;

        private final BucketAccessService access;

        private final KeyStoreCache keystoreCache;

        private ArgumentsCaptor(GsonSerde gson, KeyStoreService keyStoreService, GenericKeystoreOperations genericOper, ProfileRetrievalService profile, BucketAccessService access, KeyStoreCache keystoreCache) {
            this.gson = gson;
            this.keyStoreService = keyStoreService;
            this.genericOper = genericOper;
            this.profile = profile;
            this.access = access;
            this.keystoreCache = keystoreCache;
        }

        public GsonSerde getGson() {
            return gson;
        }

        public KeyStoreService getKeyStoreService() {
            return keyStoreService;
        }

        public GenericKeystoreOperations getGenericOper() {
            return genericOper;
        }

        public ProfileRetrievalService getProfile() {
            return profile;
        }

        public BucketAccessService getAccess() {
            return access;
        }

        public KeyStoreCache getKeystoreCache() {
            return keystoreCache;
        }
    }
}
