/*
 * Fits the inherited registration logic to users whose profiles are not stored as objects: the
 * constructor hands every injected collaborator to the superclass unchanged, and the two
 * profile-writing steps are replaced by empty methods, so any registration flow that calls them
 * stores no profile object.
 */
package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileRegistrationServiceImpl;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;

import javax.inject.Inject;

/**
 * Registers a user without storing profiles: they are derived from the storage root, so only the
 * keystores and the public keys are written.
 */
public class DFSRelativeProfileRegistrationServiceImpl extends ProfileRegistrationServiceImpl {

    @Inject
    public DFSRelativeProfileRegistrationServiceImpl(StorageKeyStoreOperations storageKeyStoreOper,
                                                     DocumentKeyStoreOperations keyStoreOper,
                                                     BucketAccessService access, StorageCheckService checkService,
                                                     StorageWriteService writeService, GsonSerde serde,
                                                     DFSConfig dfsConfig) {
        // The seven injected collaborators reach the superclass in the same order as the
        // parameters, after a leading null.
        super(null, storageKeyStoreOper, keyStoreOper, access, checkService, writeService, serde, dfsConfig);
    }

    /**
     * Nothing in the body reads the argument, so any profile, null included, is accepted and
     * leaves storage untouched.
     */
    @Override
    public void registerPublic(CreateUserPublicProfile profile) {
        // Derived from the storage root.
    }

    /**
     * Like registerPublic, this writes nothing, so no private profile object is ever stored for
     * the user.
     */
    @Override
    public void registerPrivate(CreateUserPrivateProfile profile) {
        // Derived from the storage root.
    }
}
