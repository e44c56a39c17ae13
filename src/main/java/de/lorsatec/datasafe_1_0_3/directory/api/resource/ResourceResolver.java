/*
 * The three resolvers split by access: the public inbox needs only the user id, while the private
 * inbox and the private space need the user's credentials.
 */
package de.lorsatec.datasafe_1_0_3.directory.api.resource;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;

/**
 * Resolves a path relative to a user's inbox or private space to its absolute location.
 */
public interface ResourceResolver {

    AbsoluteLocation<PublicResource> resolveRelativeToPublicInbox(UserID userId, PublicResource resource);

    AbsoluteLocation<PrivateResource> resolveRelativeToPrivateInbox(UserIDAuth userId, PrivateResource resource);

    AbsoluteLocation<PrivateResource> resolveRelativeToPrivate(UserIDAuth userId, PrivateResource resource);
}
