/*
 * Opens a write into the user's private space. The request's plain location becomes an encrypted
 * storage location, and the user's document encryption secret key is requested. The document
 * writer then returns a stream that encrypts with that key into that location.
 */
package de.lorsatec.datasafe_1_0_3.privatestore.impl.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentWriteService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.WriteToPrivate;
import de.lorsatec.datasafe_1_0_3.types.api.actions.WriteRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.OutputStream;

import javax.inject.Inject;

/**
 * Writes a document to the user's private space at its encrypted path, encrypted with the user's
 * document secret key.
 */
@RuntimeDelegate
public class WriteToPrivateImpl implements WriteToPrivate {

    private final PrivateKeyService privateKeyService;
    private final EncryptedResourceResolver resolver;
    private final EncryptedDocumentWriteService writer;

    @Inject
    public WriteToPrivateImpl(PrivateKeyService privateKeyService, EncryptedResourceResolver resolver,
                              EncryptedDocumentWriteService writer) {
        this.privateKeyService = privateKeyService;
        this.resolver = resolver;
        this.writer = writer;
    }

    @Override
    public OutputStream write(WriteRequest<UserIDAuth, PrivateResource> request) {
        // Both arguments are computed before writer.write runs. A failure to resolve the path or
        // to get the key therefore surfaces from this call, before any stream exists. The key
        // service is asked for the key on every write.
        return writer.write(
                resolver.encryptAndResolvePath(request.getOwner(), request.getLocation()),
                privateKeyService.documentEncryptionSecretKey(request.getOwner()));
    }
}
