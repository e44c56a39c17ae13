/*
 * Holds one Boolean flag that chooses whether paths are encrypted, and Lombok adds the getter and
 * constructor.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.simple.adapter.impl.config;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class PathEncryptionConfig {
    private final Boolean withPathEncryption;

}
