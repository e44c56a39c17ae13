/*
 * Removes a document from the versioned space by reading its link, deleting the link, and then
 * deleting the version the link named. Only that one version is removed; other versions stored
 * under the same document path are not touched here.
 */
package de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedRemove;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.RemoveFromPrivate;
import de.lorsatec.datasafe_1_0_3.types.api.actions.RemoveRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import javax.inject.Inject;

/**
 * Removes a document's link and then the latest version it points at; once the link is gone, the
 * document is gone from the versioned space.
 */
@RuntimeDelegate
public class LatestRemoveImpl<V extends LatestDFSVersion> implements VersionedRemove<V> {

    private final RemoveFromPrivate removeFromPrivate;
    private final EncryptedLatestLinkService latestVersionLinkLocator;

    @Inject
    public LatestRemoveImpl(V versionStrategy, RemoveFromPrivate removeFromPrivate,
                            EncryptedLatestLinkService latestVersionLinkLocator) {
        this.removeFromPrivate = removeFromPrivate;
        this.latestVersionLinkLocator = latestVersionLinkLocator;
    }

    @Override
    public void remove(RemoveRequest<UserIDAuth, PrivateResource> request) {
        UserIDAuth owner = request.getOwner();
        AbsoluteLocation<PrivateResource> link =
                latestVersionLinkLocator.resolveLatestLinkLocation(owner, request.getLocation());
        // The link has to be read before it is deleted. Once it is removed, the location of its
        // target version can no longer be found.
        AbsoluteLocation<PrivateResource> latest = latestVersionLinkLocator.linkDecryptingReader(owner).apply(link);

        // The link goes first. If the version removal below fails, the document is already gone
        // from the versioned view, but its version stays stored.
        removeFromPrivate.remove(new RemoveRequest<>(owner, link.getResource()));
        // The version is addressed by its decrypted path, which the private store encrypts again.
        removeFromPrivate.remove(
                new RemoveRequest<>(owner, BasePrivateResource.forPrivate(latest.getResource().decryptedPath())));
    }
}
