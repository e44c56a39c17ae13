/*
 * A public key together with its keystore alias. Lombok's equals and hashCode combine both fields,
 * so a set holds each pair once.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore;

import java.security.PublicKey;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@EqualsAndHashCode
@RequiredArgsConstructor
public class PublicKeyIDWithPublicKey {

    private final KeyID keyID;
    private final PublicKey publicKey;
}
