/*
 * Lists a user's documents under a path by listing the link entries kept for that path rather than
 * the stored versions. Each link is read to find the version it points at, and that version's path
 * is decoded back to the document path. The returned stream is lazy: link reading and decoding
 * happen only as the caller consumes it.
 */
package de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedList;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.VersionEncoderDecoder;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ListPrivate;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ListRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.util.stream.Stream;

import javax.inject.Inject;

/**
 * Lists the links under the requested path, so each document comes once, located at its latest version
 * and named by its own path.
 */
@RuntimeDelegate
public class LatestListImpl<V extends LatestDFSVersion> implements VersionedList<V> {

    private final VersionEncoderDecoder encoder;
    private final ListPrivate listPrivate;
    private final EncryptedLatestLinkService latestVersionLinkLocator;

    @Inject
    public LatestListImpl(V strategy, VersionEncoderDecoder encoder, ListPrivate listPrivate,
                          EncryptedLatestLinkService latestVersionLinkLocator) {
        this.encoder = encoder;
        this.listPrivate = listPrivate;
        this.latestVersionLinkLocator = latestVersionLinkLocator;
    }

    @Override
    public Stream<AbsoluteLocation<PrivateResource>> list(ListRequest<UserIDAuth, PrivateResource> request) {
        UserIDAuth owner = request.getOwner();
        // The link location is derived from the requested location, so listing it walks the links,
        // not the versions.
        AbsoluteLocation<PrivateResource> links =
                latestVersionLinkLocator.resolveLatestLinkLocation(owner, request.getLocation());

        // Each listed link is read and decrypted into the location of its target version, then
        // renamed by namedByDocument.
        return listPrivate.list(new ListRequest<>(owner, links.getResource()))
                .map(latestVersionLinkLocator.linkDecryptingReader(owner))
                .map(this::namedByDocument);
    }

    /**
     * Suppose a version's decrypted path decodes to docs/a.txt plus some version id. The result
     * then keeps the version's storage location and carries docs/a.txt as its path. A path the
     * encoder cannot decode throws IllegalStateException while the caller iterates, which ends the
     * stream at that entry.
     */
    private AbsoluteLocation<PrivateResource> namedByDocument(AbsoluteLocation<PrivateResource> latest) {
        PrivateResource version = latest.getResource();
        Uri document = encoder.decodeVersion(version.decryptedPath())
                .orElseThrow(() -> new IllegalStateException("Link to no version: " + version.decryptedPath()))
                .getPathWithoutVersion();
        return new AbsoluteLocation<>(new BasePrivateResource(version.location(), new Uri(""), document));
    }
}
