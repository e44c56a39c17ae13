/*
 * Path-encryption variant that leaves URIs untouched. encrypt returns its input path and decryptor
 * returns the identity function, so paths round-trip unchanged. The constructor still passes the
 * symmetric service and the private key service to PathEncryptionImpl, so its injection needs stay
 * the same.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.simple.adapter.impl.pathencryption;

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
    public NoPathEncryptionImpl(
            SymmetricPathEncryptionService symmetricPathEncryptionService,
            PrivateKeyService privateKeyService) {
        super(symmetricPathEncryptionService, privateKeyService);
    }

    @Override
    public Uri encrypt(UserIDAuth forUser, Uri path) {
        // not encrypted.
        return path;
    }

    @Override
    public Function<Uri, Uri> decryptor(UserIDAuth forUser) {
        return Function.identity();
    }
}
