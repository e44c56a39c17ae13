/*
 * Exposes every profile operation through one ProfileOperations object by handing each call,
 * unchanged, to one of five injected services: registration and keystore creation, retrieval,
 * removal, updates, and storage credentials. The class keeps no state besides those five
 * references. Ordering rules, such as registering before retrieving, and failure behaviour are
 * therefore whatever the chosen service imposes. @RuntimeDelegate marks it for runtime
 * replacement. DFSBasedProfileStorageImplRuntimeDelegatable is the type that takes an
 * OverridesRegistry alongside the same five services.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileOperations;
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
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;

import java.util.Set;

import javax.inject.Inject;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@RuntimeDelegate
public class DFSBasedProfileStorageImpl implements ProfileOperations {

    /**
     * Receives registerPublic, registerPrivate, the three keystore-creation calls and
     * registerUsingDefaults.
     */
    private final ProfileRegistrationService registrationService;
    /**
     * Answers the read-only calls. publicProfile and userExists need only a plain UserID,
     * while privateProfile requires the UserIDAuth form.
     */
    private final ProfileRetrievalService retrievalService;
    /**
     * Used only by deregister.
     */
    private final ProfileRemovalService removalService;
    /**
     * Receives public-profile, private-profile and read-key-password updates.
     */
    private final ProfileUpdatingService updatingService;
    /**
     * Handles registering, removing and listing StorageCredentials for each StorageIdentifier.
     */
    private final ProfileStorageCredentialsService storageCredentialsService;

    /**
     * The references are stored as given, without null checks. A missing service therefore shows
     * up as a NullPointerException at the first call routed to it, not at construction.
     */
    @Inject
    public DFSBasedProfileStorageImpl(ProfileRegistrationService registrationService,
                                      ProfileRetrievalService retrievalService,
                                      ProfileRemovalService removalService,
                                      ProfileUpdatingService updatingService,
                                      ProfileStorageCredentialsService storageCredentialsService) {
        this.registrationService = registrationService;
        this.retrievalService = retrievalService;
        this.removalService = removalService;
        this.updatingService = updatingService;
        this.storageCredentialsService = storageCredentialsService;
    }

    @Override
    public void registerPublic(CreateUserPublicProfile publicProfile) {
        registrationService.registerPublic(publicProfile);
    }

    @Override
    public void registerPrivate(CreateUserPrivateProfile privateProfile) {
        registrationService.registerPrivate(privateProfile);
    }

    /**
     * Needs both the user and an already built private profile. Which keystores count as allowable
     * is decided entirely by registrationService.
     */
    @Override
    public void createAllAllowableKeystores(UserIDAuth user, UserPrivateProfile privateProfile) {
        registrationService.createAllAllowableKeystores(user, privateProfile);
    }

    @Override
    public void createDocumentKeystore(UserIDAuth user, UserPrivateProfile privateProfile) {
        registrationService.createDocumentKeystore(user, privateProfile);
    }

    @Override
    public void createStorageKeystore(UserIDAuth user) {
        registrationService.createStorageKeystore(user);
    }

    /**
     * Takes only the user, leaving every profile setting to whatever defaults registrationService
     * applies.
     */
    @Override
    public void registerUsingDefaults(UserIDAuth user) {
        registrationService.registerUsingDefaults(user);
    }

    @Override
    public UserPublicProfile publicProfile(UserID user) {
        return retrievalService.publicProfile(user);
    }

    @Override
    public UserPrivateProfile privateProfile(UserIDAuth user) {
        return retrievalService.privateProfile(user);
    }

    @Override
    public boolean userExists(UserID user) {
        return retrievalService.userExists(user);
    }

    @Override
    public void deregister(UserIDAuth userID) {
        removalService.deregister(userID);
    }

    @Override
    public void updatePublicProfile(UserIDAuth user, UserPublicProfile userPublicProfile) {
        updatingService.updatePublicProfile(user, userPublicProfile);
    }

    @Override
    public void updatePrivateProfile(UserIDAuth user, UserPrivateProfile userPrivateProfile) {
        updatingService.updatePrivateProfile(user, userPrivateProfile);
    }

    /**
     * The user is passed alongside the new password. How the current password is checked and the
     * key re-protected is up to updatingService.
     */
    @Override
    public void updateReadKeyPassword(UserIDAuth user, ReadKeyPassword newReadKeyPassword) {
        updatingService.updateReadKeyPassword(user, newReadKeyPassword);
    }

    @Override
    public void registerStorageCredentials(UserIDAuth user, StorageIdentifier storage,
                                           StorageCredentials storageCredentials) {
        storageCredentialsService.registerStorageCredentials(user, storage, storageCredentials);
    }

    @Override
    public void deregisterStorageCredentials(UserIDAuth user, StorageIdentifier storage) {
        storageCredentialsService.deregisterStorageCredentials(user, storage);
    }

    /**
     * Returns the set exactly as storageCredentialsService produces it; this class neither copies
     * nor filters it.
     */
    @Override
    public Set<StorageIdentifier> listRegisteredStorageCredentials(UserIDAuth user) {
        return storageCredentialsService.listRegisteredStorageCredentials(user);
    }
}
