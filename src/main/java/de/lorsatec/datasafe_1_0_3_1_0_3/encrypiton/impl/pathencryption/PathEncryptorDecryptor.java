/*
 * Contract for turning path bytes into encrypted bytes and back with an
 * AuthPathEncryptionSecretKey, both directions also taking an aad byte array.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.pathencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.AuthPathEncryptionSecretKey;

/**
 * Use this interface to allow encrypting paths.
 */
public interface PathEncryptorDecryptor {
    byte[] encrypt(AuthPathEncryptionSecretKey key, byte[] clear, byte[] aad);
    byte[] decrypt(AuthPathEncryptionSecretKey key, byte[] encrypted, byte[] aad);
}
