package de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.crypto.SecretKey;

/**
 * Encrypts documents as CMS enveloped data and decrypts them back.
 */
public interface CMSEncryptionService {

    /**
     * @return stream that encrypts what is written to it for every public key into dataContentStream;
     * closing it finishes the envelope and closes dataContentStream.
     */
    OutputStream buildEncryptionOutputStream(OutputStream dataContentStream, Set<PublicKeyIDWithPublicKey> publicKeys);

    /**
     * @return stream that encrypts what is written to it with the secret key (named keyID) into
     * dataContentStream; closing it finishes the envelope and closes dataContentStream.
     */
    OutputStream buildEncryptionOutputStream(OutputStream dataContentStream, SecretKey secretKey, KeyID keyID);

    /**
     * @param keysByIds gives the keys it holds among the recipients' key ids
     * @return the decrypted content of the envelope read from inputStream
     */
    InputStream buildDecryptionInputStream(InputStream inputStream, Function<Set<String>, Map<String, Key>> keysByIds);
}
