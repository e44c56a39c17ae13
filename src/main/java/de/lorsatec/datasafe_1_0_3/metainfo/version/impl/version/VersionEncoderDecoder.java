package de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version;

import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.util.Optional;

import javax.inject.Inject;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Stores a version of a document at the document's path with the version id appended:
 * {@code a/b/doc.txt} and {@code VERSION} give {@code a/b/doc.txt--VERSION}.
 */
public class VersionEncoderDecoder {

    private static final String SEPARATOR = "--";

    @Inject
    public VersionEncoderDecoder() {
        // no state
    }

    public Uri encodeVersion(Uri path, String version) {
        return new Uri(path.toString() + SEPARATOR + version);
    }

    /**
     * @return the document's path and version, or empty when the path holds no version (a separator in a
     * directory's name is not one).
     */
    public Optional<VersionedUri> decodeVersion(Uri versioned) {
        String text = versioned.toString();
        int at = text.lastIndexOf(SEPARATOR);
        if (at < 0) {
            return Optional.empty();
        }

        String version = text.substring(at + SEPARATOR.length());
        if (version.contains("/")) {
            return Optional.empty();
        }

        return Optional.of(new VersionedUri(new Uri(text.substring(0, at)), version));
    }

    @Getter
    @RequiredArgsConstructor
    public static class VersionedUri {

        private final Uri pathWithoutVersion;
        private final String version;
    }
}
