package de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import org.junit.jupiter.api.Test;

class VersionEncoderDecoderTest {

    private final VersionEncoderDecoder encoder = new VersionEncoderDecoder();

    @Test
    void encodedVersionDecodesToPathAndVersion() {
        Uri encoded = encoder.encodeVersion(new Uri("a/b/doc.txt"), "VERSION");
        assertEquals("a/b/doc.txt--VERSION", encoded.toString());

        VersionEncoderDecoder.VersionedUri decoded = encoder.decodeVersion(encoded).orElseThrow();
        assertEquals(new Uri("a/b/doc.txt"), decoded.getPathWithoutVersion());
        assertEquals("VERSION", decoded.getVersion());

        // the version is what follows the last separator, so a name may hold one itself
        decoded = encoder.decodeVersion(encoder.encodeVersion(new Uri("a/my--doc.txt"), "V2")).orElseThrow();
        assertEquals(new Uri("a/my--doc.txt"), decoded.getPathWithoutVersion());
        assertEquals("V2", decoded.getVersion());
    }

    @Test
    void pathWithoutVersionDecodesToEmpty() {
        assertFalse(encoder.decodeVersion(new Uri("a/b/doc.txt")).isPresent());
        assertFalse(encoder.decodeVersion(new Uri("a--b/doc.txt")).isPresent());
    }
}
