/*
 * encrypt and decrypt share processSegments, which walks the raw path one segment at a time and
 * carries a running SHA-256 digest from each segment to the next. The digest always covers the
 * plain segment, so encrypting and decrypting compute the same chain. Each call creates its own
 * MessageDigest, so calls share no digest state.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.pathencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.encryption.SymmetricPathEncryptionService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.AuthPathEncryptionSecretKey;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;
import de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.pathencryption.dto.PathSegmentWithSecretKeyWith;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption.PathEncryptorDecryptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.StringJoiner;

import javax.inject.Inject;

import lombok.SneakyThrows;

/**
 * Encrypts each segment of a relative path on its own, with the digest of the (plain) segments before
 * it as associated data: a segment decrypts only below the parent it was encrypted under. Encrypted
 * segments are written URL-safe (Base64url without padding); empty segments, as of a leading or
 * trailing '/', stay empty.
 */
@RuntimeDelegate
public class IntegrityPreservingUriEncryption implements SymmetricPathEncryptionService {

    private static final String DIGEST_ALGORITHM = "SHA-256";
    private static final String SEGMENT_SEPARATOR = "/";

    /**
     * The URL-safe alphabet has no '/', so an encrypted segment never adds separators. The URL
     * decoder also accepts input without padding.
     */
    private static final Base64.Encoder ENCODER = Base64.getUrlEncoder().withoutPadding();
    private static final Base64.Decoder DECODER = Base64.getUrlDecoder();

    private final PathEncryptorDecryptor pathEncryptorDecryptor;

    @Inject
    public IntegrityPreservingUriEncryption(PathEncryptorDecryptor pathEncryptorDecryptor) {
        this.pathEncryptorDecryptor = pathEncryptorDecryptor;
    }

    @Override
    public Uri encrypt(AuthPathEncryptionSecretKey pathEncryptionSecretKey, Uri path) {
        return processSegments(pathEncryptionSecretKey, path, true);
    }

    @Override
    public Uri decrypt(AuthPathEncryptionSecretKey pathEncryptionSecretKey, Uri path) {
        return processSegments(pathEncryptionSecretKey, path, false);
    }

    @SneakyThrows
    private Uri processSegments(AuthPathEncryptionSecretKey secretKey, Uri path, boolean encrypting) {
        MessageDigest digest = MessageDigest.getInstance(DIGEST_ALGORITHM);
        // The digest of empty input serves as the parent digest of the first segment.
        byte[] parentHash = digest.digest();
        StringJoiner result = new StringJoiner(SEGMENT_SEPARATOR);

        // The limit -1 keeps trailing empty strings, so "/a/b/" splits into "", "a", "b", "" and
        // comes back as "/X/Y/". The raw path keeps percent escapes exactly as written.
        for (String segment : path.asURI().getRawPath().split(SEGMENT_SEPARATOR, -1)) {
            // An empty segment is neither encrypted nor hashed, so "a//b" binds b to the same
            // parent digest as "a/b".
            if (segment.isEmpty()) {
                result.add(segment);
                continue;
            }

            PathSegmentWithSecretKeyWith withKey = new PathSegmentWithSecretKeyWith(digest, parentHash, secretKey, segment);
            // When decrypting, the plain segment is recovered first so the next parent digest is
            // computed from plain text, as in encryption. For "a/b", a is encrypted with H0, then
            // H1 = SHA-256(H0 followed by "a"), and b is encrypted with H1; the same b under "c"
            // would use a different digest.
            String plainSegment = encrypting ? segment : decryptSegment(withKey);
            result.add(encrypting ? encryptSegment(withKey) : plainSegment);
            parentHash = childParentHash(withKey, plainSegment);
        }

        return new Uri(result.toString());
    }

    private String encryptSegment(PathSegmentWithSecretKeyWith segment) {
        byte[] encrypted = pathEncryptorDecryptor.encrypt(
                segment.getPathEncryptionSecretKey(),
                segment.getPath().getBytes(StandardCharsets.UTF_8),
                segment.getParentHash());

        return ENCODER.encodeToString(encrypted);
    }

    private String decryptSegment(PathSegmentWithSecretKeyWith segment) {
        byte[] decrypted = pathEncryptorDecryptor.decrypt(
                segment.getPathEncryptionSecretKey(),
                DECODER.decode(segment.getPath()),
                segment.getParentHash());

        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * Digest of the parent's digest and the plain segment: what the segment's children are bound to.
     */
    private static byte[] childParentHash(PathSegmentWithSecretKeyWith segment, String plainSegment) {
        // The shared digest is reset by digest(), so it starts clean for the next segment.
        MessageDigest digest = segment.getDigest();
        digest.update(segment.getParentHash());
        return digest.digest(plainSegment.getBytes(StandardCharsets.UTF_8));
    }
}
