package de.lorsatec.datasafe_1_0_3.encrypiton.impl.pathencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.AuthPathEncryptionSecretKey;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption.PathEncryptorDecryptor;

import javax.inject.Inject;

import lombok.SneakyThrows;

import org.cryptomator.siv.SivMode;

/**
 * Deterministic authenticated encryption (AES-SIV) of path segments: the same segment under the same
 * parent always gives the same ciphertext, and a changed ciphertext or associated data fails to decrypt.
 * Of the path key, counterSecretKey encrypts (CTR) and secretKey makes the synthetic IV (S2V).
 */
@RuntimeDelegate
public class PathSegmentEncryptorDecryptor implements PathEncryptorDecryptor {

    private final SivMode sivMode;

    @Inject
    public PathSegmentEncryptorDecryptor(SivMode sivMode) {
        this.sivMode = sivMode;
    }

    @Override
    public byte[] encrypt(AuthPathEncryptionSecretKey secretKey, byte[] plaintext, byte[] additionalData) {
        return sivMode.encrypt(
                secretKey.getCounterSecretKey().getSecretKey(),
                secretKey.getSecretKey().getSecretKey(),
                plaintext,
                additionalData);
    }

    /**
     * Throws UnauthenticCiphertextException when ciphertext or additionalData were changed.
     */
    @Override
    @SneakyThrows
    public byte[] decrypt(AuthPathEncryptionSecretKey secretKey, byte[] ciphertext, byte[] additionalData) {
        return sivMode.decrypt(
                secretKey.getCounterSecretKey().getSecretKey(),
                secretKey.getSecretKey().getSecretKey(),
                ciphertext,
                additionalData);
    }
}
