package de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore;

import javax.crypto.SecretKey;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * A secret key given to a keystore that is being created, instead of one it generates.
 */
@Getter
@RequiredArgsConstructor
public class SecretKeyEntry {

    private final SecretKey secretKey;
}
