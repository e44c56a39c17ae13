package de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * How many key pairs a new keystore gets for encryption and for signing.
 */
@Getter
@RequiredArgsConstructor
public class KeyCreationConfig {

    private final int encKeyNumber;
    private final int signKeyNumber;
}
