package de.lorsatec.datasafe_1_0_3.directory.api.config;

import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.config.UserProfileLocation;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyStoreAuth;

/**
 * The caller's settings: the password of the keystores, and where each user's profiles and
 * resources lie under the storage root.
 */
public interface DFSConfig extends UserProfileLocation {

    KeyStoreAuth privateKeyStoreAuth(UserIDAuth auth);

    CreateUserPublicProfile defaultPublicTemplate(UserID id);

    CreateUserPrivateProfile defaultPrivateTemplate(UserIDAuth id);
}
