/*
 * Stands in for DFSBasedProfileStorageImpl and sends each overridden profile operation either to
 * an override or to the inherited implementation. At construction it bundles the five services
 * into an ArgumentsCaptor and asks the OverridesRegistry for a DFSBasedProfileStorageImpl built
 * from them. overrideWith registers such a builder, and it must run before this class is
 * constructed, because the lookup happens only once. With no registry or no registered builder,
 * delegate stays null, each method calls super, and the class behaves like its parent.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRegistrationService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRemovalService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileStorageCredentialsService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileUpdatingService;
import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.StorageCredentials;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;

import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link DFSBasedProfileStorageImpl} delegate through {@link OverridesRegistry}.
 */
public class DFSBasedProfileStorageImplRuntimeDelegatable extends DFSBasedProfileStorageImpl {

    /**
     * Set once in the constructor and never reassigned; null means every call falls back to the
     * inherited implementation.
     */
    private final DFSBasedProfileStorageImpl delegate;

    @Inject
    public DFSBasedProfileStorageImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            ProfileRegistrationService registrationService,
            ProfileRetrievalService retrievalService,
            ProfileRemovalService removalService,
            ProfileUpdatingService updatingService,
            ProfileStorageCredentialsService storageCredentialsService) {

        // The parent part is built with the same services even when an override exists, so the
        // fallback is always ready; the override is a separate object.
        super(registrationService, retrievalService, removalService, updatingService, storageCredentialsService);

        // This captor is what a registered builder receives, carrying the very service instances
        // passed in here.
        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(registrationService, retrievalService, removalService, updatingService, storageCredentialsService);
        // A null registry skips the lookup, and the registry returns null when nothing is
        // registered for DFSBasedProfileStorageImpl; both leave delegate null.
        delegate = null != context ? context.findOverride(DFSBasedProfileStorageImpl.class, argumentsCaptor) : null;
    }

    @Override
    public void registerPublic(CreateUserPublicProfile publicProfile) {
        // Pattern for every method below: without an override the inherited code runs, and the
        // early return keeps the call from also reaching the delegate.
        if (null == delegate) {
            super.registerPublic(publicProfile);
            return;
        }

        delegate.registerPublic(publicProfile);
    }

    @Override
    public void registerPrivate(CreateUserPrivateProfile privateProfile) {
        if (null == delegate) {
            super.registerPrivate(privateProfile);
            return;
        }

        delegate.registerPrivate(privateProfile);
    }

    @Override
    public void createAllAllowableKeystores(UserIDAuth user, UserPrivateProfile privateProfile) {
        if (null == delegate) {
            super.createAllAllowableKeystores(user, privateProfile);
            return;
        }

        delegate.createAllAllowableKeystores(user, privateProfile);
    }

    @Override
    public void createDocumentKeystore(UserIDAuth user, UserPrivateProfile privateProfile) {
        if (null == delegate) {
            super.createDocumentKeystore(user, privateProfile);
            return;
        }

        delegate.createDocumentKeystore(user, privateProfile);
    }

    @Override
    public void createStorageKeystore(UserIDAuth user) {
        if (null == delegate) {
            super.createStorageKeystore(user);
            return;
        }

        delegate.createStorageKeystore(user);
    }

    /**
     * With an override, the whole call goes to the delegate object, so any calls it makes to its
     * own methods stay inside the delegate and never pass back through this class.
     */
    @Override
    public void registerUsingDefaults(UserIDAuth user) {
        if (null == delegate) {
            super.registerUsingDefaults(user);
            return;
        }

        delegate.registerUsingDefaults(user);
    }

    @Override
    public UserPublicProfile publicProfile(UserID user) {
        // Value-returning methods pass the chosen implementation's result through unchanged, with
        // no copying or null checks here.
        if (null == delegate) {
            return super.publicProfile(user);
        }

        return delegate.publicProfile(user);
    }

    @Override
    public UserPrivateProfile privateProfile(UserIDAuth user) {
        if (null == delegate) {
            return super.privateProfile(user);
        }

        return delegate.privateProfile(user);
    }

    @Override
    public boolean userExists(UserID user) {
        if (null == delegate) {
            return super.userExists(user);
        }

        return delegate.userExists(user);
    }

    @Override
    public void deregister(UserIDAuth userID) {
        if (null == delegate) {
            super.deregister(userID);
            return;
        }

        delegate.deregister(userID);
    }

    @Override
    public void updatePublicProfile(UserIDAuth user, UserPublicProfile userPublicProfile) {
        if (null == delegate) {
            super.updatePublicProfile(user, userPublicProfile);
            return;
        }

        delegate.updatePublicProfile(user, userPublicProfile);
    }

    @Override
    public void updatePrivateProfile(UserIDAuth user, UserPrivateProfile userPrivateProfile) {
        if (null == delegate) {
            super.updatePrivateProfile(user, userPrivateProfile);
            return;
        }

        delegate.updatePrivateProfile(user, userPrivateProfile);
    }

    @Override
    public void updateReadKeyPassword(UserIDAuth user, ReadKeyPassword newReadKeyPassword) {
        if (null == delegate) {
            super.updateReadKeyPassword(user, newReadKeyPassword);
            return;
        }

        delegate.updateReadKeyPassword(user, newReadKeyPassword);
    }

    @Override
    public void registerStorageCredentials(UserIDAuth user, StorageIdentifier storage, StorageCredentials storageCredentials) {
        if (null == delegate) {
            super.registerStorageCredentials(user, storage, storageCredentials);
            return;
        }

        delegate.registerStorageCredentials(user, storage, storageCredentials);
    }

    @Override
    public void deregisterStorageCredentials(UserIDAuth user, StorageIdentifier storage) {
        if (null == delegate) {
            super.deregisterStorageCredentials(user, storage);
            return;
        }

        delegate.deregisterStorageCredentials(user, storage);
    }

    /**
     * The set comes straight from whichever implementation ran; this class neither copies nor
     * wraps it.
     */
    @Override
    public Set<StorageIdentifier> listRegisteredStorageCredentials(UserIDAuth user) {
        if (null == delegate) {
            return super.listRegisteredStorageCredentials(user);
        }

        return delegate.listRegisteredStorageCredentials(user);
    }

    /**
     * Registers ctorCaptor under DFSBasedProfileStorageImpl.class. The lambda casts the untyped
     * registry argument back to ArgumentsCaptor, which succeeds for the lookup this class's
     * constructor makes, since that lookup passes an ArgumentsCaptor. With BaseOverridesRegistry,
     * a later call replaces an earlier builder.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, DFSBasedProfileStorageImpl> ctorCaptor) {
        context.override(DFSBasedProfileStorageImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Gives a builder the same five services the parent was constructed with, so an override can
     * reuse or wrap them; the fields are final and only readable through getters.
     */
    public static class ArgumentsCaptor {

        private final ProfileRegistrationService registrationService;

        private final ProfileRetrievalService retrievalService;

        private final ProfileRemovalService removalService;

        private final ProfileUpdatingService updatingService;

        private final ProfileStorageCredentialsService storageCredentialsService;

        /**
         * Private, so captors are created only by the enclosing class's constructor.
         */
        private ArgumentsCaptor(ProfileRegistrationService registrationService, ProfileRetrievalService retrievalService, ProfileRemovalService removalService, ProfileUpdatingService updatingService, ProfileStorageCredentialsService storageCredentialsService) {
            this.registrationService = registrationService;
            this.retrievalService = retrievalService;
            this.removalService = removalService;
            this.updatingService = updatingService;
            this.storageCredentialsService = storageCredentialsService;
        }

        public ProfileRegistrationService getRegistrationService() {
            return registrationService;
        }

        public ProfileRetrievalService getRetrievalService() {
            return retrievalService;
        }

        public ProfileRemovalService getRemovalService() {
            return removalService;
        }

        public ProfileUpdatingService getUpdatingService() {
            return updatingService;
        }

        public ProfileStorageCredentialsService getStorageCredentialsService() {
            return storageCredentialsService;
        }
    }
}
