/*
 * Lists the caller's private inbox and rewrites every listed location relative to the inbox root.
 * The owner's access is checked first, so an invalid user fails before storage is touched. Then
 * the resolver resolves both the inbox root and the requested location. The storage listing of the
 * requested location is streamed, and each entry is mapped to a resource whose path is relative to
 * that root.
 */
package de.lorsatec.datasafe_1_0_3.inbox.impl.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ListRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.util.stream.Stream;

import javax.inject.Inject;

/**
 * Lists the user's own inbox under the request's path; each document comes with its path relative to
 * the inbox.
 */
@RuntimeDelegate
public class ListInboxImpl {

    private final PrivateKeyService keyService;
    private final ResourceResolver resolver;
    private final StorageListService listService;

    /**
     * The inbox is found through the resource resolver, which reads the profile itself.
     */
    @Inject
    public ListInboxImpl(PrivateKeyService keyService, ProfileRetrievalService profileRetrievalService,
                         ResourceResolver resolver, StorageListService listService) {
        this.keyService = keyService;
        this.resolver = resolver;
        this.listService = listService;
    }

    public Stream<AbsoluteLocation<PrivateResource>> list(ListRequest<UserIDAuth, PrivateResource> request) {
        UserIDAuth owner = request.getOwner();
        // Throws before any resolution or listing when the credentials do not grant access.
        keyService.validateUserHasAccessOrThrow(owner);

        // Resolving an empty relative path gives the inbox root itself, and asDir is applied so it
        // can serve as the base for relativize below.
        Uri inbox = resolver.resolveRelativeToPrivateInbox(owner, BasePrivateResource.forPrivate(new Uri("")))
                .location().asDir();

        return listService.list(resolver.resolveRelativeToPrivateInbox(owner, request.getLocation()))
                .map(listed -> {
                    // For example, a root .../inbox/ and a listed .../inbox/docs/a.txt give
                    // docs/a.txt. This mapping runs lazily, as the caller consumes the stream.
                    Uri path = inbox.relativize(listed.location());
                    // The relative path is given as both the encrypted and the decrypted path, so
                    // the two are equal for inbox entries.
                    return new AbsoluteLocation<PrivateResource>(new BasePrivateResource(inbox, path, path));
                });
    }
}
