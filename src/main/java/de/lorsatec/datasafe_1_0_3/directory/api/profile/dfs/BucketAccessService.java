package de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;

/**
 * Gives the location through which a storage is accessed on behalf of a user.
 */
public interface BucketAccessService {

    AbsoluteLocation<PrivateResource> privateAccessFor(UserIDAuth user, PrivateResource resource);

    AbsoluteLocation<PublicResource> publicAccessFor(UserID user, PublicResource resource);
}
