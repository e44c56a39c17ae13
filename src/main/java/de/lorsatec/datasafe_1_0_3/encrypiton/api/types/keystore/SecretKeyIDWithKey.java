/*
 * A secret key paired with its keystore alias. Lombok adds getters but no equals, so only
 * identical instances compare equal.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore;

import javax.crypto.SecretKey;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class SecretKeyIDWithKey {

    private final KeyID keyID;
    private final SecretKey secretKey;
}
