/*
 * Declares the lookup from a user ID to the absolute storage locations of that user's private
 * profile and public profile, typed as private and public resources.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.directory.impl.profile.config;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;

public interface UserProfileLocation {
    AbsoluteLocation<PrivateResource> locatePrivateProfile(UserID forUser);

    AbsoluteLocation<PublicResource> locatePublicProfile(UserID forUser);
}
