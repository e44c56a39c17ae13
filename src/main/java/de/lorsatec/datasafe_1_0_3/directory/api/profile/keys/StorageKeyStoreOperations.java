package de.lorsatec.datasafe_1_0_3.directory.api.profile.keys;

import de.lorsatec.datasafe_1_0_3.directory.api.types.StorageCredentials;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.S103_UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;
import de.lorsatec.datasafe_1_0_3.types.api.types.S103_ReadKeyPassword;

import java.util.Set;

/**
 * The user's storage keystore: the credentials of each storage they registered.
 */
public interface StorageKeyStoreOperations {

    void createAndWriteKeystore(S103_UserIDAuth forUser);

    Set<StorageIdentifier> readAliases(S103_UserIDAuth forUser);

    StorageCredentials getStorageCredentials(S103_UserIDAuth forUser, StorageIdentifier storageId);

    void addStorageCredentials(S103_UserIDAuth forUser, StorageIdentifier storageId, StorageCredentials credentials);

    void removeStorageCredentials(S103_UserIDAuth forUser, StorageIdentifier storageId);

    void updateReadKeyPassword(S103_UserIDAuth forUser, S103_ReadKeyPassword newPassword);

    void invalidateCache(S103_UserIDAuth forUser);
}
