/*
 * Holds the input for registering a user's private profile and turns it into the stored
 * UserPrivateProfile. The single private storage is filed under the default storage id.
 */
package de.lorsatec.datasafe_1_0_3.directory.api.types;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;

import java.util.Collections;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class CreateUserPrivateProfile {

    /**
     * Id of the storage that holds the user's private space unless another is named.
     */
    public static final StorageIdentifier DEFAULT_STORAGE = new StorageIdentifier("DEFAULT");

    /**
     * The credentials travel only with the request; buildPrivateProfile leaves them out of the
     * stored profile.
     */
    private final UserIDAuth id;
    private final AbsoluteLocation<PrivateResource> keystore;
    private final AbsoluteLocation<PrivateResource> storageCredentialsKeystore;
    /**
     * A single location, which becomes the DEFAULT_STORAGE entry of the profile's storage map.
     */
    private final AbsoluteLocation<PrivateResource> privateStorage;
    private final AbsoluteLocation<PrivateResource> inboxWithFullAccess;
    private final AbsoluteLocation<PublicResource> publishPublicKeysTo;

    public UserPrivateProfile buildPrivateProfile() {
        // singletonMap gives a one-entry map whose put throws UnsupportedOperationException, so
        // adding storages needs a new map, for example through UserPrivateProfile's toBuilder.
        return UserPrivateProfile.builder()
                .keystore(keystore)
                .storageCredentialsKeystore(storageCredentialsKeystore)
                .privateStorage(Collections.singletonMap(DEFAULT_STORAGE, privateStorage))
                .inboxWithFullAccess(inboxWithFullAccess)
                .publishPublicKeysTo(publishPublicKeysTo)
                .build();
    }
}
