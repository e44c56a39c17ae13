package de.lorsatec.datasafe_1_0_3.types.api.resource;

/**
 * Resource whose path is stored encrypted: {@link #location()} is where it lies, the two paths are
 * its relative path as stored and as the user names it.
 */
public interface PrivateResource extends PublicResource {

    Uri encryptedPath();

    Uri decryptedPath();
}
