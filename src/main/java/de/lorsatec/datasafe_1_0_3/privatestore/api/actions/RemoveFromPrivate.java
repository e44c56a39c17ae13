/*
 * Contract for deleting one private resource, given its owner's credentials and its location in a
 * single request.
 */
package de.lorsatec.datasafe_1_0_3.privatestore.api.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.actions.RemoveRequest;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

public interface RemoveFromPrivate {

    void remove(RemoveRequest<UserIDAuth, PrivateResource> request);
}
