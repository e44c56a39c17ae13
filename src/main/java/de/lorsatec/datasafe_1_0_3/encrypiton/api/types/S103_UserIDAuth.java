package de.lorsatec.datasafe_1_0_3.encrypiton.api.types;

import de.lorsatec.datasafe_1_0_3.types.api.types.S103_ReadKeyPassword;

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
public class S103_UserIDAuth {

    private final S103_UserID userID;
    private final S103_ReadKeyPassword readKeyPassword;

    public S103_UserIDAuth(String userID, String readKeyPassword) {
        this(new S103_UserID(userID), new S103_ReadKeyPassword(readKeyPassword));
    }
}
