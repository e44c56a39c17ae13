package de.lorsatec.datasafe_1_0_3.privatestore.api.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.actions.WriteRequest;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.OutputStream;

public interface WriteToPrivate {

    /**
     * @return stream whose content is stored, encrypted, when it is closed.
     */
    OutputStream write(WriteRequest<UserIDAuth, PrivateResource> request);
}
