/*
 * Extends the profile retrieval service so that an OverridesRegistry can replace it at runtime.
 * Construction initialises the inherited service with the six injected dependencies, captures the
 * same six in an ArgumentsCaptor, and, when a registry was injected, asks it for a replacement
 * built from them. publicProfile, privateProfile and userExists each return the replacement's
 * answer when one was found and the inherited answer otherwise. The lookup happens once, in the
 * constructor, so overrideWith has to run before the wrapper is built.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.UserProfileCache;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link ProfileRetrievalServiceImpl} delegate through {@link OverridesRegistry}.
 */
public class ProfileRetrievalServiceImplRuntimeDelegatable extends ProfileRetrievalServiceImpl {

    /**
     * Replacement resolved at construction. When it is null, all three queries fall back to the
     * superclass and its profile cache.
     */
    private final ProfileRetrievalServiceImpl delegate;

    @Inject
    public ProfileRetrievalServiceImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            DFSConfig dfsConfig,
            StorageReadService readService,
            StorageCheckService checkService,
            BucketAccessService access,
            GsonSerde serde,
            UserProfileCache userProfileCache) {

        // Always run, so the inherited cache-backed reads are ready as the fallback.
        super(dfsConfig, readService, checkService, access, serde, userProfileCache);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(dfsConfig, readService, checkService, access, serde, userProfileCache);
        // The registry key is ProfileRetrievalServiceImpl.class, the same one overrideWith uses;
        // the captor carries the arguments given to super, including the shared profile cache.
        delegate = null != context ? context.findOverride(ProfileRetrievalServiceImpl.class, argumentsCaptor) : null;
    }

    @Override
    public UserPublicProfile publicProfile(UserID ofUser) {
        // Each query returns directly from the chosen branch, so no early return is needed here.
        if (null == delegate) {
            return super.publicProfile(ofUser);
        }

        return delegate.publicProfile(ofUser);
    }

    @Override
    public UserPrivateProfile privateProfile(UserIDAuth ofUser) {
        if (null == delegate) {
            return super.privateProfile(ofUser);
        }

        return delegate.privateProfile(ofUser);
    }

    @Override
    public boolean userExists(UserID ofUser) {
        if (null == delegate) {
            return super.userExists(ofUser);
        }

        return delegate.userExists(ofUser);
    }

    /**
     * Registers ctorCaptor as the factory for ProfileRetrievalServiceImpl. The registry passes the
     * arguments untyped, so the lambda casts them back; the cast holds for lookups from this
     * wrapper, which always passes its own ArgumentsCaptor.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, ProfileRetrievalServiceImpl> ctorCaptor) {
        context.override(ProfileRetrievalServiceImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Read-only bundle of the six constructor dependencies offered to a registered factory. Its
     * private constructor limits creation to the enclosing wrapper.
     */
    public static class ArgumentsCaptor {

        private final DFSConfig dfsConfig;

        private final StorageReadService readService;

        private final StorageCheckService checkService;

        private final BucketAccessService access;

        private final GsonSerde serde;

        private final UserProfileCache userProfileCache;

        private ArgumentsCaptor(DFSConfig dfsConfig, StorageReadService readService, StorageCheckService checkService, BucketAccessService access, GsonSerde serde, UserProfileCache userProfileCache) {
            this.dfsConfig = dfsConfig;
            this.readService = readService;
            this.checkService = checkService;
            this.access = access;
            this.serde = serde;
            this.userProfileCache = userProfileCache;
        }

        public DFSConfig getDfsConfig() {
            return dfsConfig;
        }

        public StorageReadService getReadService() {
            return readService;
        }

        public StorageCheckService getCheckService() {
            return checkService;
        }

        public BucketAccessService getAccess() {
            return access;
        }

        public GsonSerde getSerde() {
            return serde;
        }

        public UserProfileCache getUserProfileCache() {
            return userProfileCache;
        }
    }
}
