/*
 * Wraps a key-transport recipient entry: its subject key identifier bytes become keyId, and
 * decryptionStream uses a PrivateKey to recover the content key and returns the decrypted content
 * as a stream.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.cmsencryption.decryptors;

import java.io.InputStream;
import java.security.Key;
import java.security.PrivateKey;

import lombok.SneakyThrows;

import org.bouncycastle.cms.KeyTransRecipientId;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;

/**
 * Decrypts the document content for a recipient that holds a private key (key transport).
 */
class KeyTransDecryptor extends Decryptor {

    final static int KEY_TYPE = 0;

    KeyTransDecryptor(RecipientInformation recipientInformation) {
        super(
                new String(((KeyTransRecipientId) recipientInformation.getRID()).getSubjectKeyIdentifier()),
                KEY_TYPE,
                recipientInformation);
    }

    /**
     * SneakyThrows lets checked library exceptions escape without being declared.
     */
    @SneakyThrows
    public InputStream decryptionStream(Key key) {
        //Private key is here used to decode the document key.
        return recipientInfo
                .getContentStream(new JceKeyTransEnvelopedRecipient((PrivateKey) key))
                .getContentStream();
    }
}
