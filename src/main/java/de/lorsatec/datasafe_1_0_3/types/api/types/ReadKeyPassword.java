/*
 * Wraps a key password; toString prints a fixed mask instead of the value, while equality still
 * compares it.
 */
package de.lorsatec.datasafe_1_0_3.types.api.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@EqualsAndHashCode
@RequiredArgsConstructor
public class ReadKeyPassword {

    private final String value;

    @Override
    public String toString() {
        return "ReadKeyPassword(****)";
    }
}
