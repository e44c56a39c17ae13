/*
 * Declares how a user is registered: their public and private profiles are written from templates,
 * and their keystores are created.
 */
package de.lorsatec.datasafe_1_0_3.directory.api.profile.operations;

import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;

public interface ProfileRegistrationService {

    void registerPublic(CreateUserPublicProfile profile);

    void registerPrivate(CreateUserPrivateProfile profile);

    /**
     * Both keystore steps below take the user's credentials; only the document keystore also needs
     * the private profile.
     */
    void createAllAllowableKeystores(UserIDAuth user, UserPrivateProfile profile);

    void createDocumentKeystore(UserIDAuth user, UserPrivateProfile profile);

    void createStorageKeystore(UserIDAuth user);

    /**
     * Registers both profiles from the config's templates and creates all keystores.
     */
    void registerUsingDefaults(UserIDAuth user);
}
