/*
 * Reads a document from the caller's private inbox. The request's location, given relative to the
 * inbox, is resolved through the resolver. A new read request with the same owner is then passed
 * to the encrypted document reader, and its stream is returned.
 */
package de.lorsatec.datasafe_1_0_3.inbox.impl.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentReadService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.InputStream;

import javax.inject.Inject;

/**
 * Reads a document from the user's own inbox and decrypts it with the user's private key.
 */
@RuntimeDelegate
public class ReadFromInboxImpl {

    private final ResourceResolver resolver;
    private final EncryptedDocumentReadService reader;

    @Inject
    public ReadFromInboxImpl(ResourceResolver resolver, EncryptedDocumentReadService reader) {
        this.resolver = resolver;
        this.reader = reader;
    }

    public InputStream read(ReadRequest<UserIDAuth, PrivateResource> request) {
        UserIDAuth owner = request.getOwner();
        // The owner is kept in the rebuilt request so the reader decrypts with that user's keys.
        // The returned stream is handed straight to the caller.
        return reader.read(new ReadRequest<>(
                owner, resolver.resolveRelativeToPrivateInbox(owner, request.getLocation())));
    }
}
