/*
 * Wraps a KEK recipient entry: the key identifier bytes become keyId, and decryptionStream unwraps
 * the content key with a supplied SecretKey and returns the decrypted content as a stream.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.cmsencryption.decryptors;

import java.io.InputStream;
import java.security.Key;

import javax.crypto.SecretKey;

import lombok.SneakyThrows;

import org.bouncycastle.cms.KEKRecipientId;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceKEKEnvelopedRecipient;

/**
 * Decrypts the document content for a recipient that holds a secret key (KEK).
 */
class KekDecryptor extends Decryptor {
    final static int KEY_TYPE = 1;

    KekDecryptor(RecipientInformation recipientInformation) {
        super(
                new String(((KEKRecipientId) recipientInformation.getRID()).getKeyIdentifier()),
                KEY_TYPE,
                recipientInformation);
    }

    @SneakyThrows
    public InputStream decryptionStream(Key key) {
        return recipientInfo
                .getContentStream(new JceKEKEnvelopedRecipient((SecretKey) key))
                .getContentStream();
    }
}
