/*
 * Lets an override registry replace the profile-updating service behind a fixed injection point.
 * At construction it becomes a working ProfileUpdatingServiceImpl over the injected dependencies,
 * then asks the registry, once, for an override built from those same dependencies. Each of the
 * three public operations goes to the override if one was found, and otherwise to the inherited
 * implementation with its password check. An override must be registered through overrideWith
 * before construction; registering it later has no effect on instances that already exist.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link ProfileUpdatingServiceImpl} delegate through {@link OverridesRegistry}.
 */
public class ProfileUpdatingServiceImplRuntimeDelegatable extends ProfileUpdatingServiceImpl {

    /**
     * Null without a registry or without a registered override; in that case every call runs the
     * inherited code.
     */
    private final ProfileUpdatingServiceImpl delegate;

    @Inject
    public ProfileUpdatingServiceImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            ProfileStoreService storeService,
            PrivateKeyService privateKeyService,
            StorageKeyStoreOperations storageKeyStoreOper,
            DocumentKeyStoreOperations keyStoreOper) {

        // Initialises the fallback path, since the inherited methods use these same four
        // dependencies.
        super(storeService, privateKeyService, storageKeyStoreOper, keyStoreOper);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(storeService, privateKeyService, storageKeyStoreOper, keyStoreOper);
        // Looked up under ProfileUpdatingServiceImpl.class rather than the ProfileUpdatingService
        // interface, matching the key that overrideWith uses.
        delegate = null != context ? context.findOverride(ProfileUpdatingServiceImpl.class, argumentsCaptor) : null;
    }

    @Override
    public void updatePublicProfile(UserIDAuth forUser, UserPublicProfile profile) {
        if (null == delegate) {
            super.updatePublicProfile(forUser, profile);
            return;
        }

        delegate.updatePublicProfile(forUser, profile);
    }

    @Override
    public void updatePrivateProfile(UserIDAuth forUser, UserPrivateProfile profile) {
        if (null == delegate) {
            super.updatePrivateProfile(forUser, profile);
            return;
        }

        delegate.updatePrivateProfile(forUser, profile);
    }

    @Override
    public void updateReadKeyPassword(UserIDAuth forUser, ReadKeyPassword newPassword) {
        // When an override is present, the inherited password check on this instance is not run;
        // any check is left to the override's own method.
        if (null == delegate) {
            super.updateReadKeyPassword(forUser, newPassword);
            return;
        }

        delegate.updateReadKeyPassword(forUser, newPassword);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, ProfileUpdatingServiceImpl> ctorCaptor) {
        // The lambda casts the registry's argument back to ArgumentsCaptor, which holds because
        // the constructor passes its own captor to findOverride.
        context.override(ProfileUpdatingServiceImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Only the wrapper can build one, through its private constructor. It gives an override
     * factory the four dependencies the wrapper was injected with, so an override can reuse or
     * wrap them.
     */
    public static class ArgumentsCaptor {

        private final ProfileStoreService storeService;

        private final PrivateKeyService privateKeyService;

        private final StorageKeyStoreOperations storageKeyStoreOper;

        private final DocumentKeyStoreOperations keyStoreOper;

        private ArgumentsCaptor(ProfileStoreService storeService, PrivateKeyService privateKeyService, StorageKeyStoreOperations storageKeyStoreOper, DocumentKeyStoreOperations keyStoreOper) {
            this.storeService = storeService;
            this.privateKeyService = privateKeyService;
            this.storageKeyStoreOper = storageKeyStoreOper;
            this.keyStoreOper = keyStoreOper;
        }

        public ProfileStoreService getStoreService() {
            return storeService;
        }

        public PrivateKeyService getPrivateKeyService() {
            return privateKeyService;
        }

        public StorageKeyStoreOperations getStorageKeyStoreOper() {
            return storageKeyStoreOper;
        }

        public DocumentKeyStoreOperations getKeyStoreOper() {
            return keyStoreOper;
        }
    }
}
