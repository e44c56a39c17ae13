/*
 * Stores each write as a new version, then repoints the document's link at that version once the
 * version's stream is closed. write names the version from the document path and a random UUID and
 * resolves the link location up front. It returns a stream that writes the version's bytes.
 * Closing that stream finishes the version and only then writes the link. The link's content is
 * the version's encrypted path, written as UTF-8 text.
 */
package de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedWrite;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.VersionEncoderDecoder;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.WriteToPrivate;
import de.lorsatec.datasafe_1_0_3.types.api.actions.WriteRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Writes each document as a new version, at its path with a fresh version id; once the version is
 * stored, the document's link is moved to it.
 */
@RuntimeDelegate
public class LatestWriteImpl<V extends LatestDFSVersion> implements VersionedWrite<V> {

    private final VersionEncoderDecoder encoder;
    private final EncryptedResourceResolver encryptedResourceResolver;
    private final WriteToPrivate writeToPrivate;
    private final EncryptedLatestLinkService latestVersionLinkLocator;

    @Inject
    public LatestWriteImpl(V strategy, VersionEncoderDecoder encoder,
                           EncryptedResourceResolver encryptedResourceResolver, WriteToPrivate writeToPrivate,
                           EncryptedLatestLinkService latestVersionLinkLocator) {
        this.encoder = encoder;
        this.encryptedResourceResolver = encryptedResourceResolver;
        this.writeToPrivate = writeToPrivate;
        this.latestVersionLinkLocator = latestVersionLinkLocator;
    }

    @Override
    public OutputStream write(WriteRequest<UserIDAuth, PrivateResource> request) {
        UserIDAuth owner = request.getOwner();
        // A random UUID gives every write its own version. Two writes to the same document path
        // therefore never share a version resource.
        PrivateResource version = BasePrivateResource.forPrivate(
                encoder.encodeVersion(request.getLocation().decryptedPath(), UUID.randomUUID().toString()));
        // Resolved before any bytes are written, from the same requested location the version was
        // named from.
        AbsoluteLocation<PrivateResource> link =
                latestVersionLinkLocator.resolveLatestLinkLocation(owner, request.getLocation());

        // The lambda runs only when the returned stream is closed. A caller who never closes the
        // stream leaves the link where it was.
        return new LinkOnCloseStream(writeToPrivate.write(new WriteRequest<>(owner, version)), () -> {
            // The version path is encrypted and resolved, then passed through the decrypting
            // resolver. The encrypted path is taken from that result and becomes the link's
            // content.
            String encryptedVersionPath = encryptedResourceResolver.decryptingResolver(owner)
                    .apply(encryptedResourceResolver.encryptAndResolvePath(owner, version).getResource())
                    .getResource().encryptedPath().toString();
            // The link is written through a new private write to the link location and closed by
            // try-with-resources. Each closed version stream rewrites it.
            try (OutputStream linkStream = writeToPrivate.write(new WriteRequest<>(owner, link.getResource()))) {
                linkStream.write(encryptedVersionPath.getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    /**
     * Like Runnable, but allowed to throw IOException, which writing the link can do.
     */
    private interface LinkWriter {
        void write() throws IOException;
    }

    /**
     * Writes the link after the version is stored, so the link never points at a version that is not there.
     */
    private static final class LinkOnCloseStream extends FilterOutputStream {

        /**
         * Runs the link update after the version stream is closed.
         */
        private final LinkWriter linkWriter;
        /**
         * Set on the first close, so a second close neither closes the version again nor rewrites
         * the link.
         */
        private boolean closed;

        private LinkOnCloseStream(OutputStream version, LinkWriter linkWriter) {
            super(version);
            this.linkWriter = linkWriter;
        }

        /**
         * FilterOutputStream would otherwise write an array one byte at a time. This passes the
         * whole range to the version stream in one call.
         */
        @Override
        public void write(byte[] bytes, int off, int len) throws IOException {
            out.write(bytes, off, len);
        }

        @Override
        public void close() throws IOException {
            // The flag is set before closing. If closing the version or writing the link throws, a
            // later close does nothing, so the link is not attempted again.
            if (closed) {
                return;
            }

            closed = true;
            // The version must be complete before the link names it. If this close throws,
            // linkWriter never runs and the link keeps its old target.
            out.close();
            linkWriter.write();
        }
    }
}
