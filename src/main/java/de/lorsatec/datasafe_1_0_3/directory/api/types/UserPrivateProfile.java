/*
 * Immutable value of a user's private profile. Equality covers every field, and toBuilder copies a
 * profile with some fields changed.
 */
package de.lorsatec.datasafe_1_0_3.directory.api.types;

import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;

import java.util.Map;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * What only the user may know: their keystores, private storages and inbox.
 */
@Getter
@EqualsAndHashCode
@Builder(toBuilder = true)
public class UserPrivateProfile {

    private final AbsoluteLocation<PrivateResource> keystore;
    private final AbsoluteLocation<PrivateResource> storageCredentialsKeystore;
    /**
     * Maps a storage id to the location of a private space; a profile built from
     * CreateUserPrivateProfile has one entry, under DEFAULT_STORAGE.
     */
    private final Map<StorageIdentifier, AbsoluteLocation<PrivateResource>> privateStorage;
    private final AbsoluteLocation<PrivateResource> inboxWithFullAccess;
    /**
     * A public location, though it sits in the private profile; DefaultDFSConfig sets it to the
     * same path as the public profile's key file.
     */
    private final AbsoluteLocation<PublicResource> publishPublicKeysTo;
}
