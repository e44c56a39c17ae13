package de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.util.function.Function;

/**
 * Encrypts and decrypts the relative paths of a user's private resources.
 */
public interface PathEncryption {

    Uri encrypt(UserIDAuth forUser, Uri path);

    /**
     * @return function that decrypts paths that were encrypted for forUser.
     */
    Function<Uri, Uri> decryptor(UserIDAuth forUser);
}
