/*
 * Decrypts a CMS recipient entry whose content key was wrapped with a shared secret key.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.cmsencryption.decryptors;

import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.cmsencryption.decryptors.Decryptor;

import java.io.InputStream;
import java.security.Key;

import javax.crypto.SecretKey;

import lombok.SneakyThrows;

import org.bouncycastle.cms.KEKRecipientId;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceKEKEnvelopedRecipient;

class KekDecryptor extends Decryptor {
    static final int KEY_TYPE = 1;

    KekDecryptor(RecipientInformation recipientInformation) {
        // Throws ClassCastException unless the recipient id is a KEK id; the key identifier bytes,
        // decoded with the platform default charset, become the key id.
        super(new String(((KEKRecipientId) recipientInformation.getRID()).getKeyIdentifier()), KEY_TYPE, recipientInformation);
    }

    @SneakyThrows
    @Override
    public InputStream decryptionStream(Key key) {
        // The key must be a SecretKey; SneakyThrows lets checked CMS exceptions escape without
        // being declared.
        return recipientInfo.getContentStream(new JceKEKEnvelopedRecipient((SecretKey) key)).getContentStream();
    }
}
