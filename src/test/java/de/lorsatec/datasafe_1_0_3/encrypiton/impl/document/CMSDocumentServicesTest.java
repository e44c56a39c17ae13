package de.lorsatec.datasafe_1_0_3.encrypiton.impl.document;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentReadService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentWriteService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.ASNCmsEncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.CMSEncryptionServiceImpl;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.exceptions.DecryptionException;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.testkeys.TestUserKeys;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.cms.CMSAlgorithm;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class CMSDocumentServicesTest {

    private static final byte[] DOCUMENT = "a private document".getBytes(StandardCharsets.UTF_8);

    private final UserIDAuth alice = new UserIDAuth("alice", "alice-password");
    private final UserIDAuth bob = new UserIDAuth("bob", "bob-password");

    private final InMemoryStorage storage = new InMemoryStorage();
    private final TestUserKeys keys = new TestUserKeys();

    private EncryptedDocumentWriteService writer;
    private EncryptedDocumentReadService reader;
    private PublicKeyIDWithPublicKey alicePublicKey;
    private PublicKeyIDWithPublicKey bobPublicKey;

    @BeforeEach
    void init() throws Exception {
        CMSEncryptionService cms = new CMSEncryptionServiceImpl(new ASNCmsEncryptionConfig(CMSAlgorithm.AES256_GCM));
        writer = CMSDocumentWriteService_Factory.create(() -> storage, () -> cms).get();
        reader = CMSDocumentReadService_Factory.create(() -> storage, () -> keys, () -> cms).get();
        alicePublicKey = keys.register(alice);
        bobPublicKey = keys.register(bob);
    }

    @Test
    void documentWrittenToSecretKeyOrToPublicKeysIsReadBackByItsOwners() throws Exception {
        AbsoluteLocation<PrivateResource> privateFile = privateLocation("file:///alice/private/doc.txt");
        try (OutputStream out = writer.write(privateFile, keys.documentEncryptionSecretKey(alice))) {
            out.write(DOCUMENT);
        }

        Map<PublicKeyIDWithPublicKey, AbsoluteLocation<PublicResource>> inboxes = new HashMap<>();
        inboxes.put(alicePublicKey, new AbsoluteLocation<>(new BasePublicResource(new Uri("file:///alice/inbox/doc.txt"))));
        inboxes.put(bobPublicKey, new AbsoluteLocation<>(new BasePublicResource(new Uri("file:///bob/inbox/doc.txt"))));
        try (OutputStream out = writer.write(inboxes)) {
            out.write(DOCUMENT);
        }

        assertEquals(3, storage.files.size());
        storage.files.values().forEach(stored -> assertEquals(-1, new String(stored, StandardCharsets.UTF_8).indexOf("private document")));
        assertArrayEquals(DOCUMENT, read(alice, privateFile));
        assertArrayEquals(DOCUMENT, read(alice, privateLocation("file:///alice/inbox/doc.txt")));
        assertArrayEquals(DOCUMENT, read(bob, privateLocation("file:///bob/inbox/doc.txt")));
    }

    @Test
    void readerHoldingNoRecipientKeyGetsDecryptionException() throws Exception {
        AbsoluteLocation<PrivateResource> privateFile = privateLocation("file:///alice/private/doc.txt");
        try (OutputStream out = writer.write(privateFile, keys.documentEncryptionSecretKey(alice))) {
            out.write(DOCUMENT);
        }

        assertThrows(DecryptionException.class, () -> read(bob, privateFile));
    }

    private byte[] read(UserIDAuth owner, AbsoluteLocation<PrivateResource> location) throws Exception {
        try (InputStream in = reader.read(new ReadRequest<>(owner, location))) {
            return in.readAllBytes();
        }
    }

    private static AbsoluteLocation<PrivateResource> privateLocation(String uri) {
        return new AbsoluteLocation<>(new BasePrivateResource(new Uri(uri)));
    }

    /**
     * Keeps what is written to a location once its stream is closed.
     */
    private static class InMemoryStorage implements StorageReadService, StorageWriteService {

        private final Map<String, byte[]> files = new HashMap<>();

        @Override
        public InputStream read(AbsoluteLocation<?> location) {
            return new ByteArrayInputStream(files.get(location.location().toString()));
        }

        @Override
        public OutputStream write(AbsoluteLocation<?> location) {
            return new ByteArrayOutputStream() {
                @Override
                public void close() {
                    files.put(location.location().toString(), toByteArray());
                }
            };
        }
    }
}
