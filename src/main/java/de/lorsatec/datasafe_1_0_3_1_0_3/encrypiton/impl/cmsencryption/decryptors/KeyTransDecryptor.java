/*
 * Decrypts a key-transport CMS recipient entry with the recipient's private key.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.cmsencryption.decryptors;

import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.cmsencryption.decryptors.Decryptor;

import java.io.InputStream;
import java.security.Key;
import java.security.PrivateKey;

import lombok.SneakyThrows;

import org.bouncycastle.cms.KeyTransRecipientId;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;

class KeyTransDecryptor extends Decryptor {
    static final int KEY_TYPE = 0;

    KeyTransDecryptor(RecipientInformation recipientInformation) {
        // Requires a key-transport recipient id, else ClassCastException; its subject key
        // identifier bytes, decoded with the platform default charset, form the key id.
        super(new String(((KeyTransRecipientId) recipientInformation.getRID()).getSubjectKeyIdentifier()), KEY_TYPE, recipientInformation);
    }

    @SneakyThrows
    @Override
    public InputStream decryptionStream(Key key) {
        // The key must be a PrivateKey; checked CMS exceptions escape undeclared through
        // SneakyThrows.
        return recipientInfo.getContentStream(new JceKeyTransEnvelopedRecipient((PrivateKey) key))
                .getContentStream();
    }
}
