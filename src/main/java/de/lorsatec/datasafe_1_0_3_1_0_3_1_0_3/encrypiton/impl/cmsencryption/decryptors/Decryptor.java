/*
 * Abstract holder that pairs one CMS recipient entry with the identifier and type code its
 * subclasses derive from it. Callers pick a decryptor, then pass the matching key to
 * decryptionStream to read the plaintext.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.cmsencryption.decryptors;

import java.io.InputStream;
import java.security.Key;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import org.bouncycastle.cms.RecipientInformation;

/**
 * Base of the RecipientInformation decryptors.
 * Keeps the key ID of the recipient and its key type: 0 - Private key (PrivateKey), 1 - Keystore key (SecretKey).
 * Decryptors are equal when their key IDs are equal.
 */
@EqualsAndHashCode(of = "keyId")
public abstract class Decryptor {

    @Getter
    protected final String keyId;

    @Getter
    protected final int keyType;

    @Getter
    protected final RecipientInformation recipientInfo;

    public Decryptor(
            String keyId,
            int keyType,
            RecipientInformation recipientInfo) {

        this.keyId = keyId;
        this.keyType = keyType;
        this.recipientInfo = recipientInfo;
    }

    /**
     * Subclasses cast key to the type their recipient needs, so a key of the wrong kind fails at
     * runtime with ClassCastException.
     */
    public abstract InputStream decryptionStream(Key key);
}
