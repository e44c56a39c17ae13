/*
 * Extends the profile removal service so that an OverridesRegistry can supply a replacement
 * implementation at runtime. The constructor initialises the inherited service with the eight
 * injected dependencies, wraps the same dependencies in an ArgumentsCaptor, and, when a registry
 * is present, asks it for a replacement built from that captor. deregister then forwards to the
 * replacement if one was found and runs the inherited removal otherwise. Because the lookup
 * happens only in the constructor, overrideWith must register its factory before this wrapper is
 * built for the factory to take effect.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.KeyStoreCache;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.UserProfileCache;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link ProfileRemovalServiceImpl} delegate through {@link OverridesRegistry}.
 */
public class ProfileRemovalServiceImplRuntimeDelegatable extends ProfileRemovalServiceImpl {

    /**
     * Replacement chosen once at construction. It is null when no registry was injected or the
     * registry returned null, and then deregister runs the inherited implementation.
     */
    private final ProfileRemovalServiceImpl delegate;

    @Inject
    public ProfileRemovalServiceImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            PrivateKeyService privateKeyService,
            KeyStoreCache keyStoreCache,
            UserProfileCache profileCache,
            StorageListService listService,
            BucketAccessService access,
            DFSConfig dfsConfig,
            StorageRemoveService removeService,
            ProfileRetrievalService retrievalService) {

        // The inherited service is always initialised, even when a replacement exists, so the
        // fallback path is usable.
        super(privateKeyService, keyStoreCache, profileCache, listService, access, dfsConfig, removeService, retrievalService);

        // Same eight dependencies, in the same order as super, so a replacement shares the caches,
        // storage services and config with the inherited implementation.
        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(privateKeyService, keyStoreCache, profileCache, listService, access, dfsConfig, removeService, retrievalService);
        // Looked up under ProfileRemovalServiceImpl.class, matching the key that overrideWith
        // registers under.
        delegate = null != context ? context.findOverride(ProfileRemovalServiceImpl.class, argumentsCaptor) : null;
    }

    @Override
    public void deregister(UserIDAuth forUser) {
        // With no replacement the inherited deregister runs, and the early return keeps it from
        // also reaching the delegate call.
        if (null == delegate) {
            super.deregister(forUser);
            return;
        }

        delegate.deregister(forUser);
    }

    /**
     * Stores ctorCaptor as the factory for ProfileRemovalServiceImpl. The lambda casts the untyped
     * arguments back to ArgumentsCaptor. That cast holds for lookups made by this wrapper's
     * constructor, since it always passes its own captor.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, ProfileRemovalServiceImpl> ctorCaptor) {
        context.override(ProfileRemovalServiceImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Immutable holder for the wrapper's constructor dependencies, passed to a registered factory.
     * Only the enclosing wrapper can create one, because the constructor is private.
     */
    public static class ArgumentsCaptor {

        private final PrivateKeyService privateKeyService;

        private final KeyStoreCache keyStoreCache;

        private final UserProfileCache profileCache;

        private final StorageListService listService;

        private final BucketAccessService access;

        private final DFSConfig dfsConfig;

        private final StorageRemoveService removeService;

        private final ProfileRetrievalService retrievalService;

        private ArgumentsCaptor(PrivateKeyService privateKeyService, KeyStoreCache keyStoreCache, UserProfileCache profileCache, StorageListService listService, BucketAccessService access, DFSConfig dfsConfig, StorageRemoveService removeService, ProfileRetrievalService retrievalService) {
            this.privateKeyService = privateKeyService;
            this.keyStoreCache = keyStoreCache;
            this.profileCache = profileCache;
            this.listService = listService;
            this.access = access;
            this.dfsConfig = dfsConfig;
            this.removeService = removeService;
            this.retrievalService = retrievalService;
        }

        public PrivateKeyService getPrivateKeyService() {
            return privateKeyService;
        }

        public KeyStoreCache getKeyStoreCache() {
            return keyStoreCache;
        }

        public UserProfileCache getProfileCache() {
            return profileCache;
        }

        public StorageListService getListService() {
            return listService;
        }

        public BucketAccessService getAccess() {
            return access;
        }

        public DFSConfig getDfsConfig() {
            return dfsConfig;
        }

        public StorageRemoveService getRemoveService() {
            return removeService;
        }

        public ProfileRetrievalService getRetrievalService() {
            return retrievalService;
        }
    }
}
