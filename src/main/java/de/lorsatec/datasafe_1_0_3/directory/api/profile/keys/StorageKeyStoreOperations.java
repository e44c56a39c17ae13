/*
 * Declares the operations on a user's storage keystore, which keeps credentials for each storage
 * under a storage identifier. Every call takes the user's credentials.
 */
package de.lorsatec.datasafe_1_0_3.directory.api.profile.keys;

import de.lorsatec.datasafe_1_0_3.directory.api.types.StorageCredentials;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;

import java.util.Set;

/**
 * The user's storage keystore: the credentials of each storage they registered.
 */
public interface StorageKeyStoreOperations {

    void createAndWriteKeystore(UserIDAuth forUser);

    /**
     * The aliases are storage ids; RegexAccessServiceWithStorageCredentialsImpl reads each one as
     * a pattern and matches it against a resource location.
     */
    Set<StorageIdentifier> readAliases(UserIDAuth forUser);

    StorageCredentials getStorageCredentials(UserIDAuth forUser, StorageIdentifier storageId);

    void addStorageCredentials(UserIDAuth forUser, StorageIdentifier storageId, StorageCredentials credentials);

    void removeStorageCredentials(UserIDAuth forUser, StorageIdentifier storageId);

    void updateReadKeyPassword(UserIDAuth forUser, ReadKeyPassword newPassword);

    void invalidateCache(UserIDAuth forUser);
}
