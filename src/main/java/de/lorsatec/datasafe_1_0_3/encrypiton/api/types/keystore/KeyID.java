package de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * Alias of a key in a keystore.
 */
@Getter
@ToString
@EqualsAndHashCode
@RequiredArgsConstructor
public class KeyID {

    private final String value;
}
