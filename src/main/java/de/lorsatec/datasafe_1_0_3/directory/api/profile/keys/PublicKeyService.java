package de.lorsatec.datasafe_1_0_3.directory.api.profile.keys;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;

import java.util.List;

public interface PublicKeyService {

    /**
     * @return the public encryption keys of another user.
     */
    List<PublicKeyIDWithPublicKey> publicKeys(UserID forUser);
}
