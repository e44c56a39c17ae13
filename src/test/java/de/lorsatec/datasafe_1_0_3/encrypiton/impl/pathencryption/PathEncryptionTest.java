/*
 * Tests path encryption built from a SivMode segment encryptor inside
 * IntegrityPreservingUriEncryption, with keys from a keystore created for alice before each test.
 * It checks three things: each segment is encrypted separately into URL-safe characters and
 * decrypts back; a changed segment, or a segment placed under another parent, fails
 * authentication; and NoPathEncryptionImpl leaves paths unchanged.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.pathencryption;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.DFSPrivateKeyServiceImpl;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.PathEncryption;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.pathencryption.NoPathEncryptionImpl_Factory;
import de.lorsatec.datasafe_1_0_3.testkeys.TestUserKeys;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.util.function.Function;

import org.cryptomator.siv.SivMode;
import org.cryptomator.siv.UnauthenticCiphertextException;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PathEncryptionTest {

    private final UserIDAuth user = new UserIDAuth("alice", "alice-password");
    private final TestUserKeys keyStores = new TestUserKeys();
    private final PrivateKeyService keys = new DFSPrivateKeyServiceImpl(keyStores);
    private final IntegrityPreservingUriEncryption uriEncryption =
            new IntegrityPreservingUriEncryption(new PathSegmentEncryptorDecryptor(new SivMode()));
    private final PathEncryption pathEncryption = new PathEncryptionImpl(uriEncryption, keys);

    @BeforeEach
    void init() {
        keyStores.createAndWriteKeyStore(user);
    }

    @Test
    void eachSegmentIsEncryptedUrlSafeAndDecryptedBack() {
        // %20 keeps the space encoded so the text is a valid URI; the decrypted result must equal
        // it exactly.
        Uri path = new Uri("folder/sub%20folder/file.txt");

        Uri encrypted = pathEncryption.encrypt(user, path);

        String[] segments = encrypted.toString().split("/");
        // Three segments in and three out, so encryption keeps the slash structure.
        assertEquals(3, segments.length);
        for (String segment : segments) {
            assertTrue(segment.matches("[A-Za-z0-9_-]+"), segment);
        }
        assertEquals(path, pathEncryption.decryptor(user).apply(encrypted));
    }

    @Test
    void changedSegmentOrSegmentUnderAnotherParentFailsToDecrypt() {
        String[] file = pathEncryption.encrypt(user, new Uri("folder/file.txt")).toString().split("/");
        String[] other = pathEncryption.encrypt(user, new Uri("other/file.txt")).toString().split("/");
        Function<Uri, Uri> decryptor = pathEncryption.decryptor(user);

        // Replaces the first character with a different letter, so this segment's ciphertext
        // surely differs.
        String changed = (file[1].charAt(0) == 'A' ? "B" : "A") + file[1].substring(1);
        assertThrows(UnauthenticCiphertextException.class, () -> decryptor.apply(new Uri(file[0] + "/" + changed)));

        // The same file name encrypts differently under different parents, and decrypting it under
        // the wrong parent fails, so each segment depends on its parent path.
        assertNotEquals(file[1], other[1]);
        assertThrows(UnauthenticCiphertextException.class, () -> decryptor.apply(new Uri(other[0] + "/" + file[1])));
    }

    @Test
    void withoutPathEncryptionPathsStayAsTheyAre() {
        // Built from the same encryption and keys, yet both directions return the path exactly as
        // given.
        PathEncryption noEncryption = NoPathEncryptionImpl_Factory.newInstance(uriEncryption, keys);
        Uri path = new Uri("folder/file.txt");

        assertEquals(path, noEncryption.encrypt(user, path));
        assertEquals(path, noEncryption.decryptor(user).apply(path));
    }
}
