/*
 * Extends the profile registration service so that an OverridesRegistry can swap in a different
 * implementation at runtime. The constructor builds the inherited service from the injected
 * dependencies, packs the same dependencies into an ArgumentsCaptor, and asks the registry (if one
 * was injected) for a replacement built from them. Each public operation then forwards to that
 * replacement when one was found and otherwise runs the inherited code. A factory is seen only by
 * instances constructed after overrideWith registered it, because the lookup happens once, in the
 * constructor.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link ProfileRegistrationServiceImpl} delegate through {@link OverridesRegistry}.
 */
public class ProfileRegistrationServiceImplRuntimeDelegatable extends ProfileRegistrationServiceImpl {

    /**
     * Replacement found at construction. It stays null when no registry was injected or the
     * registry returned null, and then every method falls back to the superclass. Because the
     * field is final, every call on this instance takes the same branch.
     */
    private final ProfileRegistrationServiceImpl delegate;

    @Inject
    public ProfileRegistrationServiceImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            ProfileStoreService storeProfile,
            StorageKeyStoreOperations storageKeyStoreOper,
            DocumentKeyStoreOperations keyStoreOper,
            BucketAccessService access,
            StorageCheckService checkService,
            StorageWriteService writeService,
            GsonSerde serde,
            DFSConfig dfsConfig) {

        // The superclass is always built, even when a replacement is found, so the fallback path
        // has its dependencies set.
        super(storeProfile, storageKeyStoreOper, keyStoreOper, access, checkService, writeService, serde, dfsConfig);

        // The captor receives exactly the eight arguments given to super, so a replacement is
        // built from the same collaborators as the inherited implementation.
        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(storeProfile, storageKeyStoreOper, keyStoreOper, access, checkService, writeService, serde, dfsConfig);
        // The lookup key is ProfileRegistrationServiceImpl.class, the same key overrideWith
        // registers under, so a factory registered under any other class is not found here.
        delegate = null != context ? context.findOverride(ProfileRegistrationServiceImpl.class, argumentsCaptor) : null;
    }

    @Override
    public void registerPublic(CreateUserPublicProfile profile) {
        // All six overridden methods share this forwarding pattern: with no replacement the
        // inherited method runs, and the early return skips the delegate call.
        if (null == delegate) {
            super.registerPublic(profile);
            return;
        }

        delegate.registerPublic(profile);
    }

    @Override
    public void registerPrivate(CreateUserPrivateProfile profile) {
        if (null == delegate) {
            super.registerPrivate(profile);
            return;
        }

        delegate.registerPrivate(profile);
    }

    @Override
    public void createAllAllowableKeystores(UserIDAuth user, UserPrivateProfile profile) {
        if (null == delegate) {
            super.createAllAllowableKeystores(user, profile);
            return;
        }

        delegate.createAllAllowableKeystores(user, profile);
    }

    @Override
    public void createDocumentKeystore(UserIDAuth user, UserPrivateProfile profile) {
        if (null == delegate) {
            super.createDocumentKeystore(user, profile);
            return;
        }

        delegate.createDocumentKeystore(user, profile);
    }

    @Override
    public void createStorageKeystore(UserIDAuth user) {
        if (null == delegate) {
            super.createStorageKeystore(user);
            return;
        }

        delegate.createStorageKeystore(user);
    }

    @Override
    public void registerUsingDefaults(UserIDAuth user) {
        if (null == delegate) {
            super.registerUsingDefaults(user);
            return;
        }

        delegate.registerUsingDefaults(user);
    }

    /**
     * Registers ctorCaptor as the factory for ProfileRegistrationServiceImpl. The registry hands
     * the arguments over untyped, so the lambda casts them back. The cast holds for lookups from
     * this wrapper's constructor, which always passes its own ArgumentsCaptor. For example,
     * registering a factory that builds a subclass from args.getStoreProfile() and the other
     * getters, before the wrapper is constructed, makes every call on that wrapper run on the
     * subclass.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, ProfileRegistrationServiceImpl> ctorCaptor) {
        context.override(ProfileRegistrationServiceImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Read-only bundle of the wrapper's constructor dependencies, handed to a registered factory.
     * The private constructor means only the enclosing wrapper creates one. Each getter returns
     * the argument as it was passed.
     */
    public static class ArgumentsCaptor {

        private final ProfileStoreService storeProfile;

        private final StorageKeyStoreOperations storageKeyStoreOper;

        private final DocumentKeyStoreOperations keyStoreOper;

        private final BucketAccessService access;

        private final StorageCheckService checkService;

        private final StorageWriteService writeService;

        private final GsonSerde serde;

        private final DFSConfig dfsConfig;

        private ArgumentsCaptor(ProfileStoreService storeProfile, StorageKeyStoreOperations storageKeyStoreOper, DocumentKeyStoreOperations keyStoreOper, BucketAccessService access, StorageCheckService checkService, StorageWriteService writeService, GsonSerde serde, DFSConfig dfsConfig) {
            this.storeProfile = storeProfile;
            this.storageKeyStoreOper = storageKeyStoreOper;
            this.keyStoreOper = keyStoreOper;
            this.access = access;
            this.checkService = checkService;
            this.writeService = writeService;
            this.serde = serde;
            this.dfsConfig = dfsConfig;
        }

        public ProfileStoreService getStoreProfile() {
            return storeProfile;
        }

        public StorageKeyStoreOperations getStorageKeyStoreOper() {
            return storageKeyStoreOper;
        }

        public DocumentKeyStoreOperations getKeyStoreOper() {
            return keyStoreOper;
        }

        public BucketAccessService getAccess() {
            return access;
        }

        public StorageCheckService getCheckService() {
            return checkService;
        }

        public StorageWriteService getWriteService() {
            return writeService;
        }

        public GsonSerde getSerde() {
            return serde;
        }

        public DFSConfig getDfsConfig() {
            return dfsConfig;
        }
    }
}
