/*
 * Registers, removes and lists the credentials a user keeps for storages, each under a storage
 * identifier. Every call needs the user's credentials.
 */
package de.lorsatec.datasafe_1_0_3.directory.api.profile.operations;

import de.lorsatec.datasafe_1_0_3.directory.api.types.StorageCredentials;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;

import java.util.Set;

public interface ProfileStorageCredentialsService {

    void registerStorageCredentials(UserIDAuth user, StorageIdentifier storageId, StorageCredentials credentials);

    void deregisterStorageCredentials(UserIDAuth user, StorageIdentifier storageId);

    Set<StorageIdentifier> listRegisteredStorageCredentials(UserIDAuth user);
}
