/*
 * Holds the input for registering a user's public profile. buildPublicProfile copies the key and
 * inbox locations and leaves the user id out.
 */
package de.lorsatec.datasafe_1_0_3.directory.api.types;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class CreateUserPublicProfile {

    /**
     * Fields left unset on the builder stay null and are copied over as null.
     */
    private final UserID id;
    private final AbsoluteLocation<PublicResource> publicKeys;
    private final AbsoluteLocation<PublicResource> inbox;

    public UserPublicProfile buildPublicProfile() {
        return UserPublicProfile.builder().publicKeys(publicKeys).inbox(inbox).build();
    }
}
