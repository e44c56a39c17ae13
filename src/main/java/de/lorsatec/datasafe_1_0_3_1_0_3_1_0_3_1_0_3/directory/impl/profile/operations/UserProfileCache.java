/*
 * Declares access to two in-memory maps keyed by UserID, one holding public profiles and one
 * holding private profiles.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations;

import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;

import java.util.Map;

public interface UserProfileCache {
    Map<UserID, UserPublicProfile> getPublicProfile();

    Map<UserID, UserPrivateProfile> getPrivateProfile();
}
