/*
 * Keeps the inherited updating logic but closes both profile-update entry points, which throw
 * UnsupportedOperationException for any input; every other inherited operation stays as the
 * superclass defines it.
 */
package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileUpdatingServiceImpl;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;

import javax.inject.Inject;

/**
 * Profiles derived from the storage root cannot be changed; the read-key password can.
 */
public class DFSRelativeProfileUpdatingServiceImpl extends ProfileUpdatingServiceImpl {

    @Inject
    public DFSRelativeProfileUpdatingServiceImpl(PrivateKeyService privateKeyService,
                                                 StorageKeyStoreOperations storageKeyStoreOper,
                                                 DocumentKeyStoreOperations keyStoreOper) {
        // The three injected key services follow a leading null, in their parameter order.
        super(null, privateKeyService, storageKeyStoreOper, keyStoreOper);
    }

    @Override
    public void updatePublicProfile(UserIDAuth forUser, UserPublicProfile profile) {
        // Thrown before either argument is read, so it fires even for null arguments and no
        // storage is touched.
        throw new UnsupportedOperationException("Profiles are derived from the storage root");
    }

    @Override
    public void updatePrivateProfile(UserIDAuth forUser, UserPrivateProfile profile) {
        throw new UnsupportedOperationException("Profiles are derived from the storage root");
    }
}
