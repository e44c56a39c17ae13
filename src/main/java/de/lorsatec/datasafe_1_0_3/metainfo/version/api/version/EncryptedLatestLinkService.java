package de.lorsatec.datasafe_1_0_3.metainfo.version.api.version;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.util.function.Function;

/**
 * Each versioned document has a link, an encrypted private document that holds the encrypted path
 * of the document's latest version, relative to the private space's root.
 */
public interface EncryptedLatestLinkService {

    /**
     * @return where the link of the document (or, for a directory, the links below it) lies.
     */
    AbsoluteLocation<PrivateResource> resolveLatestLinkLocation(UserIDAuth owner, PrivateResource resource);

    /**
     * @return function that reads a link and gives the location of the latest version, its path decrypted.
     */
    Function<AbsoluteLocation<PrivateResource>, AbsoluteLocation<PrivateResource>> linkDecryptingReader(
            UserIDAuth owner);
}
