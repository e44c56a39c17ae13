package de.lorsatec.datasafe_1_0_3.directory.api.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * User name and password of a storage, kept in the user's storage keystore.
 */
@Getter
@EqualsAndHashCode
@RequiredArgsConstructor
public class StorageCredentials {

    private final String username;
    private final String password;

    @Override
    public String toString() {
        return "StorageCredentials(" + username + ", ****)";
    }
}
