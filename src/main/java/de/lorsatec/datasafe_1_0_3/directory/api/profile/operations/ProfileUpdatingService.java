/*
 * Replaces a user's stored public or private profile and changes the read-key password. Each call
 * takes the user's credentials rather than a bare user id.
 */
package de.lorsatec.datasafe_1_0_3.directory.api.profile.operations;

import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;

public interface ProfileUpdatingService {

    void updatePublicProfile(UserIDAuth forUser, UserPublicProfile profile);

    void updatePrivateProfile(UserIDAuth forUser, UserPrivateProfile profile);

    void updateReadKeyPassword(UserIDAuth forUser, ReadKeyPassword newPassword);
}
