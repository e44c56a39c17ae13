package de.lorsatec.datasafe_1_0_3.encrypiton.api.document;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.SecretKeyIDWithKey;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;

import java.io.OutputStream;
import java.util.Map;

/**
 * Writes encrypted documents; what is written is stored when the returned stream is closed.
 */
public interface EncryptedDocumentWriteService {

    /**
     * Writes one document, encrypted to all the recipients' public keys, to every recipient's location.
     */
    OutputStream write(Map<PublicKeyIDWithPublicKey, AbsoluteLocation<PublicResource>> recipientsWithInbox);

    /**
     * Writes a document encrypted with the secret key to the location.
     */
    OutputStream write(AbsoluteLocation<PrivateResource> location, SecretKeyIDWithKey secretKey);
}
