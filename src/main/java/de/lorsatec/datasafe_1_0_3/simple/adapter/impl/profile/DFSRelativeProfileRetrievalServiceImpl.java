/*
 * Answers profile queries without reading any profile object: both profiles are built from the
 * injected DFSConfig's default templates for the given user, and existence is one storage check at
 * the location of that user's public keys. publicProfile goes through userExists before building,
 * while privateProfile builds unconditionally, so only public lookups can fail for an unknown
 * user.
 */
package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.exceptions.UserNotFoundException;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;

import javax.inject.Inject;

/**
 * Profiles that are not stored: each user's resources lie where the config places them relative
 * to the storage root. A user exists once their public keys are there; their own private profile
 * is known before, while they register.
 */
public class DFSRelativeProfileRetrievalServiceImpl implements ProfileRetrievalService {

    private final DFSConfig dfsConfig;
    private final StorageCheckService checkService;
    private final BucketAccessService access;

    @Inject
    public DFSRelativeProfileRetrievalServiceImpl(DFSConfig dfsConfig, StorageCheckService checkService,
                                                  BucketAccessService access) {
        this.dfsConfig = dfsConfig;
        this.checkService = checkService;
        this.access = access;
    }

    @Override
    public UserPublicProfile publicProfile(UserID ofUser) {
        // The storage check runs again on every call and nothing is cached, so a user whose public
        // keys are removed stops being found at once.
        if (!userExists(ofUser)) {
            throw new UserNotFoundException("No user " + ofUser);
        }
        return dfsConfig.defaultPublicTemplate(ofUser).buildPublicProfile();
    }

    @Override
    public UserPrivateProfile privateProfile(UserIDAuth ofUser) {
        return dfsConfig.defaultPrivateTemplate(ofUser).buildPrivateProfile();
    }

    @Override
    public boolean userExists(UserID ofUser) {
        // publicAccessFor combines the user with the template's public-keys resource to give the
        // location that objectExists checks.
        return checkService.objectExists(access.publicAccessFor(
                ofUser, dfsConfig.defaultPublicTemplate(ofUser).getPublicKeys().getResource()));
    }
}
