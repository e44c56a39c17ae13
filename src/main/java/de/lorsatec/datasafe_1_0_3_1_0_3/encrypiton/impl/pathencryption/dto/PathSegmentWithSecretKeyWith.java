/*
 * Carries a MessageDigest, a parent hash, an AuthPathEncryptionSecretKey and a path string
 * together; Lombok adds getters and a constructor taking the four fields in declaration order.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.pathencryption.dto;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.AuthPathEncryptionSecretKey;

import java.security.MessageDigest;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class PathSegmentWithSecretKeyWith {
    private final MessageDigest digest;
    private final byte[] parentHash;
    private final AuthPathEncryptionSecretKey pathEncryptionSecretKey;

    private final String path;
}
