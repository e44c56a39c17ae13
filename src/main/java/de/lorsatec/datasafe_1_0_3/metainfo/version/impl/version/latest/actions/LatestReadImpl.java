/*
 * Reads the current content of a document in two steps. First it reads the document's link, which
 * yields the location of the version the link points at. Then it reads that version from the
 * private space.
 */
package de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedRead;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ReadFromPrivate;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.InputStream;

import javax.inject.Inject;

/**
 * Reads the version of a document that its link points at.
 */
@RuntimeDelegate
public class LatestReadImpl<V extends LatestDFSVersion> implements VersionedRead<V> {

    private final ReadFromPrivate readFromPrivate;
    private final EncryptedLatestLinkService latestVersionLinkLocator;

    @Inject
    public LatestReadImpl(V versionStrategy, ReadFromPrivate readFromPrivate,
                          EncryptedLatestLinkService latestVersionLinkLocator) {
        this.readFromPrivate = readFromPrivate;
        this.latestVersionLinkLocator = latestVersionLinkLocator;
    }

    @Override
    public InputStream read(ReadRequest<UserIDAuth, PrivateResource> request) {
        UserIDAuth owner = request.getOwner();
        // The link location is resolved from the requested path and then read and decrypted at
        // once. The result is the latest version's location, not the document's.
        AbsoluteLocation<PrivateResource> latest = latestVersionLinkLocator.linkDecryptingReader(owner)
                .apply(latestVersionLinkLocator.resolveLatestLinkLocation(owner, request.getLocation()));

        // Only the decrypted path of the version is kept, and a fresh private resource is built
        // from it. The private reader then resolves and encrypts that path itself.
        return readFromPrivate.read(
                new ReadRequest<>(owner, BasePrivateResource.forPrivate(latest.getResource().decryptedPath())));
    }
}
