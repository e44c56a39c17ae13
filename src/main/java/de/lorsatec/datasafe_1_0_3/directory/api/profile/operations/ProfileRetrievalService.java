/*
 * Reads profiles: the public one by user id alone, and the private one only with the user's
 * credentials. It also tells whether a user exists.
 */
package de.lorsatec.datasafe_1_0_3.directory.api.profile.operations;

import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;

public interface ProfileRetrievalService {

    UserPublicProfile publicProfile(UserID ofUser);

    UserPrivateProfile privateProfile(UserIDAuth ofUser);

    boolean userExists(UserID ofUser);
}
