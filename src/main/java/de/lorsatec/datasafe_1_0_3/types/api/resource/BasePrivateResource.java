/*
 * Private resource held as three Uris: the container it lies in, its stored encrypted path
 * relative to that container, and the path as the user names it. location() joins the first two.
 */
package de.lorsatec.datasafe_1_0_3.types.api.resource;

import java.net.URI;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class BasePrivateResource implements PrivateResource {

    private static final Uri EMPTY = new Uri(URI.create(""));

    private final Uri container;
    private final Uri encryptedPath;
    private final Uri decryptedPath;

    public BasePrivateResource(Uri container, Uri encryptedPath, Uri decryptedPath) {
        this.container = container;
        this.encryptedPath = encryptedPath;
        this.decryptedPath = decryptedPath;
    }

    /**
     * A resource known only by where it lies.
     */
    public BasePrivateResource(Uri location) {
        this(location, EMPTY, EMPTY);
    }

    /**
     * A path as the user names it, not yet encrypted nor placed in a container.
     */
    public static PrivateResource forPrivate(Uri decryptedPath) {
        return new BasePrivateResource(EMPTY, EMPTY, decryptedPath);
    }

    @Override
    public Uri location() {
        // Without an encrypted path the container alone is the location; otherwise the path
        // resolves against it, so "file:/r/alice/" and "x1" give "file:/r/alice/x1".
        return encryptedPath.isEmpty() ? container : container.resolve(encryptedPath);
    }

    @Override
    public Uri encryptedPath() {
        return encryptedPath;
    }

    @Override
    public Uri decryptedPath() {
        return decryptedPath;
    }
}
