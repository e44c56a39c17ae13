/*
 * Connects a user's credentials to symmetric path encryption. It fetches the user's path secret
 * key from the PrivateKeyService and hands it, together with the path, to the
 * SymmetricPathEncryptionService.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.pathencryption;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.PathEncryption;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.encryption.SymmetricPathEncryptionService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.AuthPathEncryptionSecretKey;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.util.function.Function;

import javax.inject.Inject;

/**
 * Encrypts a user's paths with the path secret key from the user's keystore.
 */
@RuntimeDelegate
public class PathEncryptionImpl implements PathEncryption {

    private final SymmetricPathEncryptionService symmetricPathEncryptionService;
    private final PrivateKeyService privateKeyService;

    @Inject
    public PathEncryptionImpl(SymmetricPathEncryptionService symmetricPathEncryptionService,
                              PrivateKeyService privateKeyService) {
        this.symmetricPathEncryptionService = symmetricPathEncryptionService;
        this.privateKeyService = privateKeyService;
    }

    @Override
    public Uri encrypt(UserIDAuth forUser, Uri path) {
        // The key is fetched anew on every encrypt call.
        return symmetricPathEncryptionService.encrypt(privateKeyService.pathEncryptionSecretKey(forUser), path);
    }

    /**
     * The user's key is read once, when the decryptor is made.
     */
    @Override
    public Function<Uri, Uri> decryptor(UserIDAuth forUser) {
        // The returned function reuses this key for every path it decrypts, even if the user's
        // keystore changes later.
        AuthPathEncryptionSecretKey pathSecretKey = privateKeyService.pathEncryptionSecretKey(forUser);
        return encryptedPath -> symmetricPathEncryptionService.decrypt(pathSecretKey, encryptedPath);
    }
}
