/*
 * Lets an override registry replace the profile store behind a fixed injection point. The
 * constructor first sets itself up as a normal ProfileStoreService over the injected dependencies.
 * It then asks the registry for an override built from those same dependencies. registerPrivate
 * and registerPublic go to that override when one was found, and to the inherited code otherwise.
 * A factory must be registered through overrideWith before this class is constructed, because the
 * lookup happens only once, in the constructor.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.UserProfileCache;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link ProfileStoreService} delegate through {@link OverridesRegistry}.
 */
public class ProfileStoreServiceRuntimeDelegatable extends ProfileStoreService {

    /**
     * Null when no registry was injected or when it returned no override; it is checked on every
     * call rather than being replaced by a default instance.
     */
    private final ProfileStoreService delegate;

    @Inject
    public ProfileStoreServiceRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            GsonSerde serde,
            UserProfileCache profileCache,
            DFSConfig dfsConfig,
            BucketAccessService access,
            StorageWriteService writeService) {

        // The superclass gets the same dependencies so that the null-delegate path below has a
        // working implementation to run.
        super(serde, profileCache, dfsConfig, access, writeService);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(serde, profileCache, dfsConfig, access, writeService);
        // The lookup key is ProfileStoreService.class, which is the same key overrideWith
        // registers under.
        delegate = null != context ? context.findOverride(ProfileStoreService.class, argumentsCaptor) : null;
    }

    @Override
    public void registerPrivate(UserIDAuth id, UserPrivateProfile profile) {
        if (null == delegate) {
            super.registerPrivate(id, profile);
            return;
        }

        delegate.registerPrivate(id, profile);
    }

    @Override
    public void registerPublic(UserID id, UserPublicProfile profile) {
        if (null == delegate) {
            super.registerPublic(id, profile);
            return;
        }

        delegate.registerPublic(id, profile);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, ProfileStoreService> ctorCaptor) {
        // The registry hands the factory the captor built in the constructor, which is why the
        // cast to ArgumentsCaptor holds.
        context.override(ProfileStoreService.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Its constructor is private, so only the wrapper creates one; the getters give an override
     * factory exactly the dependencies the wrapper received.
     */
    public static class ArgumentsCaptor {

        private final GsonSerde serde;

        private final UserProfileCache profileCache;

        private final DFSConfig dfsConfig;

        private final BucketAccessService access;

        private final StorageWriteService writeService;

        private ArgumentsCaptor(GsonSerde serde, UserProfileCache profileCache, DFSConfig dfsConfig, BucketAccessService access, StorageWriteService writeService) {
            this.serde = serde;
            this.profileCache = profileCache;
            this.dfsConfig = dfsConfig;
            this.access = access;
            this.writeService = writeService;
        }

        public GsonSerde getSerde() {
            return serde;
        }

        public UserProfileCache getProfileCache() {
            return profileCache;
        }

        public DFSConfig getDfsConfig() {
            return dfsConfig;
        }

        public BucketAccessService getAccess() {
            return access;
        }

        public StorageWriteService getWriteService() {
            return writeService;
        }
    }
}
