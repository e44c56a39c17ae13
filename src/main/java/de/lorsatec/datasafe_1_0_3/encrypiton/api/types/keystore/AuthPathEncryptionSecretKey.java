package de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The two keys that encrypt path segments with integrity: one for the synthetic IV (S2V), one for
 * the counter-mode encryption.
 */
@Getter
@RequiredArgsConstructor
public class AuthPathEncryptionSecretKey {

    private final SecretKeyIDWithKey secretKey;
    private final SecretKeyIDWithKey counterSecretKey;
}
