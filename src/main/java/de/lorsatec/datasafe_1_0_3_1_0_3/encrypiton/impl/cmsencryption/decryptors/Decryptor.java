/*
 * Pairs one CMS recipient entry with its key id and key type, and opens its decrypted content once
 * given a key; equality and hash use only the key id.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.cmsencryption.decryptors;

import java.io.InputStream;
import java.security.Key;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bouncycastle.cms.RecipientInformation;

@Getter
@EqualsAndHashCode(of = "keyId")
@RequiredArgsConstructor
public abstract class Decryptor {
    protected final String keyId;
    protected final int keyType; //KeyType 0 or 1
    protected final RecipientInformation recipientInfo;

    public abstract InputStream decryptionStream(Key key);
}
