/*
 * Lombok adds getters, equals, hashCode and toString over both fields. The two-String constructor
 * wraps each string in its UserID or ReadKeyPassword type.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.api.types;

import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * A user with the password that opens their private keys.
 */
@Getter
@ToString
@EqualsAndHashCode
@RequiredArgsConstructor
public class UserIDAuth {

    private final UserID userID;
    private final ReadKeyPassword readKeyPassword;

    public UserIDAuth(String userID, String readKeyPassword) {
        this(new UserID(userID), new ReadKeyPassword(readKeyPassword));
    }
}
