/*
 * Deletes an inbox entry for its owner. Access is validated first, so bad credentials throw before
 * any path is resolved or storage is changed. Then the request's location is resolved under the
 * owner's private inbox and handed to the storage remover.
 */
package de.lorsatec.datasafe_1_0_3.inbox.impl.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.types.api.actions.RemoveRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import javax.inject.Inject;

/**
 * Removes a document (or a folder) from the user's own inbox, once the user's password is checked.
 */
@RuntimeDelegate
public class RemoveFromInboxImpl {

    private final PrivateKeyService keyService;
    private final ResourceResolver resolver;
    private final StorageRemoveService remover;

    @Inject
    public RemoveFromInboxImpl(PrivateKeyService keyService, ResourceResolver resolver, StorageRemoveService remover) {
        this.keyService = keyService;
        this.resolver = resolver;
        this.remover = remover;
    }

    public void remove(RemoveRequest<UserIDAuth, PrivateResource> request) {
        UserIDAuth owner = request.getOwner();
        // Keeping this check before the removal means a failed check leaves storage untouched.
        keyService.validateUserHasAccessOrThrow(owner);
        // The location is relative to the inbox, and the resolver turns it into the absolute
        // location the remover acts on.
        remover.remove(resolver.resolveRelativeToPrivateInbox(owner, request.getLocation()));
    }
}
