/*
 * Lists a user's private space. The request's location is turned into an encrypted storage
 * location, and the storage lists what lies under it. Each listed entry is then mapped back to a
 * resource carrying both its encrypted and its decrypted path.
 */
package de.lorsatec.datasafe_1_0_3.privatestore.impl.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ListPrivate;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ListRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.util.stream.Stream;

import javax.inject.Inject;

/**
 * Lists the user's private space under the encrypted path of the request (an empty path is the
 * space's root) and decrypts each listed path.
 */
@RuntimeDelegate
public class ListPrivateImpl implements ListPrivate {

    private final EncryptedResourceResolver resolver;
    private final StorageListService listService;

    @Inject
    public ListPrivateImpl(EncryptedResourceResolver resolver, StorageListService listService) {
        this.resolver = resolver;
        this.listService = listService;
    }

    @Override
    public Stream<AbsoluteLocation<PrivateResource>> list(ListRequest<UserIDAuth, PrivateResource> request) {
        // The decrypting function is built when list runs, before any entry is mapped, so its root
        // and decryptor are computed once and reused for the whole stream. The storage's location
        // wrapper is dropped first because that function takes the bare resource.
        return listService.list(resolver.encryptAndResolvePath(request.getOwner(), request.getLocation()))
                .map(AbsoluteLocation::getResource)
                .map(resolver.decryptingResolver(request.getOwner()));
    }
}
