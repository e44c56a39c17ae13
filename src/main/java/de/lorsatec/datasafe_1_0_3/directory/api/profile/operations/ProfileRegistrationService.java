package de.lorsatec.datasafe_1_0_3.directory.api.profile.operations;

import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.S103_UserIDAuth;

public interface ProfileRegistrationService {

    void registerPublic(CreateUserPublicProfile profile);

    void registerPrivate(CreateUserPrivateProfile profile);

    void createAllAllowableKeystores(S103_UserIDAuth user, UserPrivateProfile profile);

    void createDocumentKeystore(S103_UserIDAuth user, UserPrivateProfile profile);

    void createStorageKeystore(S103_UserIDAuth user);

    /**
     * Registers both profiles from the config's templates and creates all keystores.
     */
    void registerUsingDefaults(S103_UserIDAuth user);
}
