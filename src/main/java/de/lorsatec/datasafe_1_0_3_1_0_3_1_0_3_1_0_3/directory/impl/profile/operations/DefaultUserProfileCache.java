/*
 * Holds two injected maps keyed by UserID, one of public profiles and one of private
 * profiles, and exposes them through the Lombok getters getPublicProfile and getPrivateProfile.
 * The maps are kept by reference, so reads and writes through the getters act directly on the
 * injected instances.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations;

import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;

import java.util.Map;

import javax.inject.Inject;

import lombok.Getter;

@RuntimeDelegate
@Getter
public class DefaultUserProfileCache implements UserProfileCache {

    private final Map<UserID, UserPublicProfile> publicProfile;
    private final Map<UserID, UserPrivateProfile> privateProfile;

    @Inject
    public DefaultUserProfileCache(Map<UserID, UserPublicProfile> publicProfile, Map<UserID, UserPrivateProfile> privateProfile) {
        this.publicProfile = publicProfile;
        this.privateProfile = privateProfile;
    }
}
