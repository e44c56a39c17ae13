package de.lorsatec.datasafe_1_0_3.directory.api.profile.operations;

import de.lorsatec.datasafe_1_0_3.directory.api.types.StorageCredentials;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.S103_UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;

import java.util.Set;

public interface ProfileStorageCredentialsService {

    void registerStorageCredentials(S103_UserIDAuth user, StorageIdentifier storageId, StorageCredentials credentials);

    void deregisterStorageCredentials(S103_UserIDAuth user, StorageIdentifier storageId);

    Set<StorageIdentifier> listRegisteredStorageCredentials(S103_UserIDAuth user);
}
