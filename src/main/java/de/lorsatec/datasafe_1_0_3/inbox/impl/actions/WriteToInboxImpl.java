/*
 * Encrypts one document for a set of recipients and places a copy in each recipient's public
 * inbox. For every recipient it resolves the request's location under that recipient's inbox and
 * fetches that recipient's public keys. It collects a map from each key to the inbox it belongs
 * to, and the writer gets the whole map and returns a single stream.
 */
package de.lorsatec.datasafe_1_0_3.inbox.impl.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PublicKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentWriteService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.types.api.actions.WriteRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Writes one document, encrypted to the public keys of all recipients, to the request's path in each
 * recipient's inbox.
 */
@RuntimeDelegate
public class WriteToInboxImpl {

    private final PublicKeyService publicKeyService;
    private final ResourceResolver resolver;
    private final EncryptedDocumentWriteService writer;

    @Inject
    public WriteToInboxImpl(PublicKeyService publicKeyService, ResourceResolver resolver,
                            EncryptedDocumentWriteService writer) {
        this.publicKeyService = publicKeyService;
        this.resolver = resolver;
        this.writer = writer;
    }

    public OutputStream write(WriteRequest<Set<UserID>, PublicResource> request) {
        // The map is keyed by public key, so a recipient with several keys appears once per key.
        // If the same key came back for two recipients, the later recipient's inbox would replace
        // the earlier one. Example: A with keys k1 and k2 and B with key k3 give {k1→A's inbox,
        // k2→A's inbox, k3→B's inbox}.
        Map<PublicKeyIDWithPublicKey, AbsoluteLocation<PublicResource>> keysWithInbox = new HashMap<>();
        for (UserID recipient : request.getOwner()) {
            AbsoluteLocation<PublicResource> inbox = resolver.resolveRelativeToPublicInbox(recipient, request.getLocation());
            publicKeyService.publicKeys(recipient).forEach(key -> keysWithInbox.put(key, inbox));
        }

        // An empty recipient set reaches the writer as an empty map.
        return writer.write(keysWithInbox);
    }
}
