/*
 * Lets an OverridesRegistry replace inbox writing at runtime, keeping WriteToInboxImpl's behaviour
 * as the default. The constructor passes the public key service, resolver and writer to the
 * superclass and, inside an ArgumentsCaptor, to the registry lookup for WriteToInboxImpl. write
 * forwards to the replacement if one was found, or otherwise to the inherited per-recipient key
 * collection, and returns whichever stream that produces. A factory must be registered with
 * overrideWith before construction, because the lookup runs only once.
 */
package de.lorsatec.datasafe_1_0_3.inbox.impl.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PublicKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentWriteService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.types.api.actions.WriteRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;

import java.io.OutputStream;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link WriteToInboxImpl} delegate through {@link OverridesRegistry}.
 */
public class WriteToInboxImplRuntimeDelegatable extends WriteToInboxImpl {

    /**
     * Fixed at construction, and null when no registry was supplied.
     */
    private final WriteToInboxImpl delegate;

    @Inject
    public WriteToInboxImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            PublicKeyService publicKeyService,
            ResourceResolver resolver,
            EncryptedDocumentWriteService writer) {

        super(publicKeyService, resolver, writer);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(publicKeyService, resolver, writer);
        // A null registry skips the lookup, so every write uses the inherited implementation.
        delegate = null != context ? context.findOverride(WriteToInboxImpl.class, argumentsCaptor) : null;
    }

    @Override
    public OutputStream write(WriteRequest<Set<UserID>, PublicResource> request) {
        if (null == delegate) {
            // The inherited path resolves each recipient's inbox and keys and returns the
            // encrypted writer's stream.
            return super.write(request);
        }

        return delegate.write(request);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, WriteToInboxImpl> ctorCaptor) {
        // The cast holds because this key is only looked up with this class's captor.
        context.override(WriteToInboxImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    public static class ArgumentsCaptor {

        private final PublicKeyService publicKeyService;

        private final ResourceResolver resolver;

        private final EncryptedDocumentWriteService writer;

        /**
         * Private, so a factory receives only the services this wrapper was injected with.
         */
        private ArgumentsCaptor(PublicKeyService publicKeyService, ResourceResolver resolver, EncryptedDocumentWriteService writer) {
            this.publicKeyService = publicKeyService;
            this.resolver = resolver;
            this.writer = writer;
        }

        public PublicKeyService getPublicKeyService() {
            return publicKeyService;
        }

        public ResourceResolver getResolver() {
            return resolver;
        }

        public EncryptedDocumentWriteService getWriter() {
            return writer;
        }
    }
}
