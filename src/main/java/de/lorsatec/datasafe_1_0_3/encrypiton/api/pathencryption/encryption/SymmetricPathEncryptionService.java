package de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.encryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.AuthPathEncryptionSecretKey;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

/**
 * Encrypts and decrypts a relative path with a path secret key.
 */
public interface SymmetricPathEncryptionService {

    Uri encrypt(AuthPathEncryptionSecretKey pathEncryptionSecretKey, Uri path);

    Uri decrypt(AuthPathEncryptionSecretKey pathEncryptionSecretKey, Uri path);
}
