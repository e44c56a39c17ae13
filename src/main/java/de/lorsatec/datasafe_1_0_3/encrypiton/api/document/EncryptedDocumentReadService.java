package de.lorsatec.datasafe_1_0_3.encrypiton.api.document;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.InputStream;

/**
 * Reads an encrypted document and decrypts it with the keys of the request's owner.
 */
public interface EncryptedDocumentReadService {

    InputStream read(ReadRequest<UserIDAuth, AbsoluteLocation<PrivateResource>> request);
}
