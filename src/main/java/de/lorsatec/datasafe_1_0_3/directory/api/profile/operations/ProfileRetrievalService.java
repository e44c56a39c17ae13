package de.lorsatec.datasafe_1_0_3.directory.api.profile.operations;

import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.S103_UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.S103_UserIDAuth;

public interface ProfileRetrievalService {

    UserPublicProfile publicProfile(S103_UserID ofUser);

    UserPrivateProfile privateProfile(S103_UserIDAuth ofUser);

    boolean userExists(S103_UserID ofUser);
}
