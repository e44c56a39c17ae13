/*
 * Deletes from the user's private space by resolving the request's plain location to its encrypted
 * storage location and passing that to the storage remover. Nothing is decrypted or read first.
 */
package de.lorsatec.datasafe_1_0_3.privatestore.impl.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.RemoveFromPrivate;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.types.api.actions.RemoveRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import javax.inject.Inject;

/**
 * Removes a document (or a folder) from the user's private space at its encrypted path.
 */
@RuntimeDelegate
public class RemoveFromPrivateImpl implements RemoveFromPrivate {

    private final EncryptedResourceResolver resolver;
    private final StorageRemoveService remover;

    @Inject
    public RemoveFromPrivateImpl(EncryptedResourceResolver resolver, StorageRemoveService remover) {
        this.resolver = resolver;
        this.remover = remover;
    }

    @Override
    public void remove(RemoveRequest<UserIDAuth, PrivateResource> request) {
        // The encrypted location is recomputed from the plain path on every call. The remover
        // receives only that location, not the owner's request.
        remover.remove(resolver.encryptAndResolvePath(request.getOwner(), request.getLocation()));
    }
}
