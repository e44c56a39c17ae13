/*
 * Path-encryption variant that leaves resource URIs unchanged. encrypt returns the path it was
 * given, and decryptor returns the identity function, so stored and logical paths are the same.
 * Both services still go to the PathEncryptionImpl constructor, but neither override uses them or
 * the user.
 */
package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.pathencryption;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.encryption.SymmetricPathEncryptionService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.pathencryption.PathEncryptionImpl;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.util.function.Function;

import javax.inject.Inject;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class NoPathEncryptionImpl extends PathEncryptionImpl {
    @Inject
    public NoPathEncryptionImpl(SymmetricPathEncryptionService symmetricPathEncryptionService, PrivateKeyService privateKeyService) {
        super(symmetricPathEncryptionService, privateKeyService);
    }

    @Override
    public Uri encrypt(UserIDAuth forUser, Uri path) {
        // The same Uri object comes back; forUser is ignored, so the result is the same for every
        // user.
        return path;
    }

    @Override
    public Function<Uri, Uri> decryptor(UserIDAuth forUser) {
        // Applying this function to any Uri returns that Uri, which reverses encrypt above.
        return Function.identity();
    }
}
