/*
 * Adds, removes and lists a user's storage credentials in their storage keystore, checking the
 * user's private-key access before each operation. The keystore work itself is done by
 * StorageKeyStoreOperations; this class only puts the access check in front of it.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileStorageCredentialsService;
import de.lorsatec.datasafe_1_0_3.directory.api.types.StorageCredentials;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;

import java.util.Set;

import javax.inject.Inject;

/**
 * Keeps the credentials of a user's storages in their storage keystore.
 */
@RuntimeDelegate
public class ProfileStorageCredentialsServiceImpl implements ProfileStorageCredentialsService {

    private final StorageKeyStoreOperations keyStoreOper;
    private final PrivateKeyService privateKeyService;

    @Inject
    public ProfileStorageCredentialsServiceImpl(StorageKeyStoreOperations keyStoreOper,
                                                PrivateKeyService privateKeyService) {
        this.keyStoreOper = keyStoreOper;
        this.privateKeyService = privateKeyService;
    }

    @Override
    public void registerStorageCredentials(UserIDAuth user, StorageIdentifier storageId,
                                           StorageCredentials credentials) {
        // Validation runs first in all three methods, so a failed check throws before the keystore
        // is touched.
        privateKeyService.validateUserHasAccessOrThrow(user);
        keyStoreOper.addStorageCredentials(user, storageId, credentials);
    }

    @Override
    public void deregisterStorageCredentials(UserIDAuth user, StorageIdentifier storageId) {
        privateKeyService.validateUserHasAccessOrThrow(user);
        keyStoreOper.removeStorageCredentials(user, storageId);
    }

    @Override
    public Set<StorageIdentifier> listRegisteredStorageCredentials(UserIDAuth user) {
        privateKeyService.validateUserHasAccessOrThrow(user);
        // The identifiers returned are the aliases read from the user's storage keystore.
        return keyStoreOper.readAliases(user);
    }
}
