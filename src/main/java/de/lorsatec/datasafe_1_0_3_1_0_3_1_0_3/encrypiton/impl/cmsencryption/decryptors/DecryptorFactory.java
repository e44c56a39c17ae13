package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.cmsencryption.decryptors;

import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.exceptions.DecryptionException;

import org.bouncycastle.cms.KEKRecipientInformation;
import org.bouncycastle.cms.KeyTransRecipientInformation;
import org.bouncycastle.cms.RecipientInformation;

/**
 * Builds the decryptor of a CMS recipient: KEK recipients take a secret key, key transport
 * recipients a private key.
 */
public final class DecryptorFactory {

    private DecryptorFactory() {
    }

    public static Decryptor decryptor(RecipientInformation recipientInfo) {
        if (recipientInfo instanceof KEKRecipientInformation) {
            return new KekDecryptor(recipientInfo);
        }

        if (recipientInfo instanceof KeyTransRecipientInformation) {
            return new KeyTransDecryptor(recipientInfo);
        }

        throw new DecryptionException("Unsupported CMS recipient: " + recipientInfo.getClass().getSimpleName());
    }
}
