package de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore;

import java.security.PublicKey;

/**
 * Writes a public key to text and reads it back.
 */
public interface PublicKeySerde {

    PublicKey readPubKey(String encoded);

    String writePubKey(PublicKey publicKey);
}
