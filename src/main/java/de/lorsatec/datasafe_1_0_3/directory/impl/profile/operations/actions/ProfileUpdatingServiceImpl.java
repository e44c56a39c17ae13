/*
 * Every operation first checks the caller's read-key password through PrivateKeyService and only
 * then writes, so a failed check throws before any profile or keystore changes. Profile updates go
 * straight to ProfileStoreService. A password change is applied first to the document keystore and
 * then to the storage keystore.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileUpdatingService;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;

import javax.inject.Inject;

/**
 * Updates the profiles of a user who proves their read-key password, and changes that password
 * on both of their keystores.
 */
@RuntimeDelegate
public class ProfileUpdatingServiceImpl implements ProfileUpdatingService {

    private final ProfileStoreService storeService;
    private final PrivateKeyService privateKeyService;
    private final StorageKeyStoreOperations storageKeyStoreOper;
    private final DocumentKeyStoreOperations keyStoreOper;

    @Inject
    public ProfileUpdatingServiceImpl(ProfileStoreService storeService, PrivateKeyService privateKeyService,
                                      StorageKeyStoreOperations storageKeyStoreOper,
                                      DocumentKeyStoreOperations keyStoreOper) {
        this.storeService = storeService;
        this.privateKeyService = privateKeyService;
        this.storageKeyStoreOper = storageKeyStoreOper;
        this.keyStoreOper = keyStoreOper;
    }

    @Override
    public void updatePublicProfile(UserIDAuth forUser, UserPublicProfile profile) {
        privateKeyService.validateUserHasAccessOrThrow(forUser);
        // registerPublic takes only the UserID, so the password in forUser is used just for the
        // check above.
        storeService.registerPublic(forUser.getUserID(), profile);
    }

    @Override
    public void updatePrivateProfile(UserIDAuth forUser, UserPrivateProfile profile) {
        privateKeyService.validateUserHasAccessOrThrow(forUser);
        // registerPrivate, unlike registerPublic, receives the full UserIDAuth, password included.
        storeService.registerPrivate(forUser, profile);
    }

    @Override
    public void updateReadKeyPassword(UserIDAuth forUser, ReadKeyPassword newPassword) {
        privateKeyService.validateUserHasAccessOrThrow(forUser);
        // forUser still carries the old password, and each keystore call gets it alongside the new
        // one. The document keystore is updated before the storage keystore, so if the second call
        // throws, the first change has already been made.
        keyStoreOper.updateReadKeyPassword(forUser, newPassword);
        storageKeyStoreOper.updateReadKeyPassword(forUser, newPassword);
    }
}
