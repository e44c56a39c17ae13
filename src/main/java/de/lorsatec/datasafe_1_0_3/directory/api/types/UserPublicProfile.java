package de.lorsatec.datasafe_1_0_3.directory.api.types;

import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * What anyone may know of a user: where their public keys and their inbox are.
 */
@Getter
@EqualsAndHashCode
@Builder(toBuilder = true)
public class UserPublicProfile {

    private final AbsoluteLocation<PublicResource> publicKeys;
    private final AbsoluteLocation<PublicResource> inbox;
}
