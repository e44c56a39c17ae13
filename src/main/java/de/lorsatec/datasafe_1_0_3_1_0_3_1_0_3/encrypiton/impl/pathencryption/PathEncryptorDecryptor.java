/*
 * Declares the contract for encrypting and decrypting path bytes under an
 * AuthPathEncryptionSecretKey, with additional data supplied on each call.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.AuthPathEncryptionSecretKey;

public interface PathEncryptorDecryptor {
  byte[] encrypt(AuthPathEncryptionSecretKey secretKey, byte[] plaintext,
      byte[] additionalData);

  byte[] decrypt(AuthPathEncryptionSecretKey secretKey, byte[] ciphertext,
      byte[] additionalData);

}
