package de.lorsatec.datasafe_1_0_3.privatestore.api.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.util.function.Function;

/**
 * Places a user's private resources in their private space, with paths encrypted.
 */
public interface EncryptedResourceResolver {

    /**
     * @return where the resource lies: its path encrypted, resolved against the user's private space.
     */
    AbsoluteLocation<PrivateResource> encryptAndResolvePath(UserIDAuth auth, PrivateResource resource);

    /**
     * @return for a resource listed under the user's private space, the same resource with its path decrypted.
     */
    Function<PrivateResource, AbsoluteLocation<PrivateResource>> decryptingResolver(UserIDAuth auth);
}
