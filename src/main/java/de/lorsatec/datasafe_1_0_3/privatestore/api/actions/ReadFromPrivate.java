/*
 * Opens a stream over one resource in a user's private space, found from the request's owner and
 * location.
 */
package de.lorsatec.datasafe_1_0_3.privatestore.api.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.InputStream;

public interface ReadFromPrivate {

    InputStream read(ReadRequest<UserIDAuth, PrivateResource> request);
}
