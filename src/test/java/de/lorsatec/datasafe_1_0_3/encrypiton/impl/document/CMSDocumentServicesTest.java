/*
 * Tests the CMS document write and read services end to end on a FileSystemStorage inside a
 * temporary directory. Before each test, init builds both services through
 * CMSDocumentWriteService_Factory and CMSDocumentReadService_Factory around one AES-256-GCM CMS
 * service, then creates and writes keystores for alice and bob, keeping the first public key each
 * call returns. One test writes a document under alice's document secret key and also to both
 * public keys. It then checks that the stored bytes lack the plaintext and that each owner reads
 * the document back. The other test expects a DecryptionException when the reader cannot decrypt.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.document;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.DFSPrivateKeyServiceImpl;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentReadService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentWriteService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.ASNCmsEncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.CMSEncryptionServiceImpl;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.exceptions.DecryptionException;
import de.lorsatec.datasafe_1_0_3.testkeys.TestUserKeys;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;
import de.lorsatec.stubs.storage.FileSystemStorage;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bouncycastle.cms.CMSAlgorithm;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class CMSDocumentServicesTest {

    private static final byte[] DOCUMENT = "a private document".getBytes(StandardCharsets.UTF_8);

    private final UserIDAuth alice = new UserIDAuth("alice", "alice-password");
    private final UserIDAuth bob = new UserIDAuth("bob", "bob-password");

    /**
     * JUnit creates a new test instance per test method, so each test gets its own storage and
     * keystores.
     */
    private final FileSystemStorage storage = new FileSystemStorage();
    private final TestUserKeys keyStores = new TestUserKeys();
    private final PrivateKeyService keys = new DFSPrivateKeyServiceImpl(keyStores);

    /**
     * JUnit injects a fresh directory before each test and removes it afterwards; every location
     * in these tests is resolved against its URI.
     */
    @TempDir
    Path root;

    private EncryptedDocumentWriteService writer;
    private EncryptedDocumentReadService reader;
    private PublicKeyIDWithPublicKey alicePublicKey;
    private PublicKeyIDWithPublicKey bobPublicKey;

    @BeforeEach
    void init() {
        CMSEncryptionService cms = new CMSEncryptionServiceImpl(new ASNCmsEncryptionConfig(CMSAlgorithm.AES256_GCM));
        writer = CMSDocumentWriteService_Factory.create(() -> storage, () -> cms).get();
        reader = CMSDocumentReadService_Factory.create(() -> storage, () -> keys, () -> cms).get();
        alicePublicKey = keyStores.createAndWriteKeyStore(alice).get(0);
        bobPublicKey = keyStores.createAndWriteKeyStore(bob).get(0);
    }

    @Test
    void documentWrittenToSecretKeyOrToPublicKeysIsReadBackByItsOwners() throws Exception {
        AbsoluteLocation<PrivateResource> privateFile = privateLocation("alice/private/doc.txt");
        try (OutputStream out = writer.write(privateFile, keys.documentEncryptionSecretKey(alice))) {
            out.write(DOCUMENT);
        }

        // One map entry per recipient, so this single write stores one copy per inbox; the count
        // of three below depends on that.
        Map<PublicKeyIDWithPublicKey, AbsoluteLocation<PublicResource>> inboxes = new HashMap<>();
        inboxes.put(alicePublicKey, new AbsoluteLocation<>(new BasePublicResource(new Uri(root.toUri().resolve("alice/inbox/doc.txt")))));
        inboxes.put(bobPublicKey, new AbsoluteLocation<>(new BasePublicResource(new Uri(root.toUri().resolve("bob/inbox/doc.txt")))));
        try (OutputStream out = writer.write(inboxes)) {
            out.write(DOCUMENT);
        }

        // Files.walk must be closed, hence the try block; only regular files are counted, not
        // directories.
        List<Path> stored;
        try (Stream<Path> files = Files.walk(root)) {
            stored = files.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        assertEquals(3, stored.size());
        for (Path file : stored) {
            // An indexOf of -1 means the plaintext phrase appears nowhere in the stored bytes
            // decoded as UTF-8.
            assertEquals(-1, new String(Files.readAllBytes(file), StandardCharsets.UTF_8).indexOf("private document"));
        }
        assertArrayEquals(DOCUMENT, read(alice, privateFile));
        // Inbox copies are read through private locations built from the same path; a
        // BasePrivateResource holding only a location resolves to exactly that file.
        assertArrayEquals(DOCUMENT, read(alice, privateLocation("alice/inbox/doc.txt")));
        assertArrayEquals(DOCUMENT, read(bob, privateLocation("bob/inbox/doc.txt")));
    }

    @Test
    void readerHoldingNoRecipientKeyGetsDecryptionException() throws Exception {
        AbsoluteLocation<PrivateResource> privateFile = privateLocation("alice/private/doc.txt");
        try (OutputStream out = writer.write(privateFile, keys.documentEncryptionSecretKey(alice))) {
            out.write(DOCUMENT);
        }

        // Bob's read of a file written only under alice's secret key must fail with this exception
        // rather than return bytes.
        assertThrows(DecryptionException.class, () -> read(bob, privateFile));
    }

    /**
     * Reads the whole stream and closes it through try-with-resources.
     */
    private byte[] read(UserIDAuth owner, AbsoluteLocation<PrivateResource> location) throws Exception {
        try (InputStream in = reader.read(new ReadRequest<>(owner, location))) {
            return in.readAllBytes();
        }
    }

    private AbsoluteLocation<PrivateResource> privateLocation(String path) {
        // A relative path resolved against the temp directory's URI gives an absolute file
        // location the storage can use as it is.
        return new AbsoluteLocation<>(new BasePrivateResource(new Uri(root.toUri().resolve(path))));
    }
}
