/*
 * Contract for encrypting and decrypting path bytes with an AuthPathEncryptionSecretKey, where
 * each call also takes associated data as adata.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.AuthPathEncryptionSecretKey;

public interface PathEncryptorDecryptor {
  byte[] encrypt(AuthPathEncryptionSecretKey secret, byte[] payload, byte[] adata);

  byte[] decrypt(AuthPathEncryptionSecretKey secret, byte[] data, byte[] adata);
}
