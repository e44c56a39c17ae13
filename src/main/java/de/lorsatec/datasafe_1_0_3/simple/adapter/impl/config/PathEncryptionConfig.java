/*
 * Immutable holder for one Boolean flag, set by the Lombok-generated constructor.
 */
package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.config;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class PathEncryptionConfig {
    @Getter
    private final Boolean withPathEncryption;
}
