package de.lorsatec.datasafe_1_0_3.directory.api.profile.operations;

import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.S103_UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.types.S103_ReadKeyPassword;

public interface ProfileUpdatingService {

    void updatePublicProfile(S103_UserIDAuth forUser, UserPublicProfile profile);

    void updatePrivateProfile(S103_UserIDAuth forUser, UserPrivateProfile profile);

    void updateReadKeyPassword(S103_UserIDAuth forUser, S103_ReadKeyPassword newPassword);
}
