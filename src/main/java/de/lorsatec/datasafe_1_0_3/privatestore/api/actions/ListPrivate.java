/*
 * Lists what lies under a path in a user's private space, as resources located by their storage
 * place and carrying decrypted paths.
 */
package de.lorsatec.datasafe_1_0_3.privatestore.api.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ListRequest;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.util.stream.Stream;

public interface ListPrivate {

    /**
     * @return each document under the path, with its decrypted path.
     */
    Stream<AbsoluteLocation<PrivateResource>> list(ListRequest<UserIDAuth, PrivateResource> request);
}
