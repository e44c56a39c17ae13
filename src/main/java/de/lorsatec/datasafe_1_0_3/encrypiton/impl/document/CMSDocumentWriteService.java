/*
 * Encrypts documents into CMS envelopes on their way to storage, in one of two modes. In the
 * first, one envelope for a set of public-key recipients is sent to all of their inboxes at once.
 * In the second, a document under a single secret key goes to one private location. Both methods
 * open the storage streams first and wrap them in an encrypting stream from the CMS service, so
 * the caller writes plaintext and the ciphertext lands in storage.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.document;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentWriteService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.SecretKeyIDWithKey;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import lombok.RequiredArgsConstructor;

/**
 * Writes documents as CMS envelopes to the storage.
 */
@RuntimeDelegate
public class CMSDocumentWriteService implements EncryptedDocumentWriteService {

    private final StorageWriteService writeService;
    private final CMSEncryptionService cms;

    @Inject
    public CMSDocumentWriteService(StorageWriteService writeService, CMSEncryptionService cms) {
        this.writeService = writeService;
        this.cms = cms;
    }

    /**
     * One envelope, opened by any of the public keys, is stored once at each location.
     */
    @Override
    public OutputStream write(Map<PublicKeyIDWithPublicKey, AbsoluteLocation<PublicResource>> recipientsWithInbox) {
        // distinct drops repeated inboxes, so each location gets one storage stream. For example,
        // keys K1 and K2 mapped to inbox A and K3 to inbox B give two streams, A and B, while all
        // three keys become recipients. An empty map gives no streams, so the FanOutStream writes
        // its bytes nowhere.
        List<OutputStream> targets = recipientsWithInbox.values().stream().distinct()
                .map(writeService::write)
                .collect(Collectors.toList());

        return cms.buildEncryptionOutputStream(new FanOutStream(targets), recipientsWithInbox.keySet());
    }

    @Override
    public OutputStream write(AbsoluteLocation<PrivateResource> location, SecretKeyIDWithKey secretKey) {
        // A single storage stream for the location; the key's ID goes to the CMS service together
        // with the key itself.
        return cms.buildEncryptionOutputStream(
                writeService.write(location), secretKey.getSecretKey(), secretKey.getKeyID());
    }

    /**
     * Writes the same bytes to each of its streams.
     */
    @RequiredArgsConstructor
    private static class FanOutStream extends OutputStream {

        /**
         * Each write, flush and close goes to the targets in list order. If one target throws, the
         * targets after it are not reached for that call.
         */
        private final List<OutputStream> targets;

        @Override
        public void write(int oneByte) throws IOException {
            for (OutputStream target : targets) {
                target.write(oneByte);
            }
        }

        @Override
        public void write(byte[] bytes, int off, int len) throws IOException {
            for (OutputStream target : targets) {
                target.write(bytes, off, len);
            }
        }

        @Override
        public void flush() throws IOException {
            for (OutputStream target : targets) {
                target.flush();
            }
        }

        @Override
        public void close() throws IOException {
            for (OutputStream target : targets) {
                target.close();
            }
        }
    }
}
