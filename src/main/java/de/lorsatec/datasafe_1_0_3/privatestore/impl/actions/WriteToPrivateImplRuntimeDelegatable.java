/*
 * Wraps private writes so an overrides registry can put another WriteToPrivateImpl in place. The
 * default is built through super with the key service, resolver and writer. The constructor then
 * asks the registry once for a replacement made from an ArgumentsCaptor of those three. Write
 * returns the stream of whichever implementation was chosen.
 */
package de.lorsatec.datasafe_1_0_3.privatestore.impl.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentWriteService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.types.api.actions.WriteRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.OutputStream;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link WriteToPrivateImpl} delegate through {@link OverridesRegistry}.
 */
public class WriteToPrivateImplRuntimeDelegatable extends WriteToPrivateImpl {

    private final WriteToPrivateImpl delegate;

    @Inject
    public WriteToPrivateImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            PrivateKeyService privateKeyService,
            EncryptedResourceResolver resolver,
            EncryptedDocumentWriteService writer) {

        super(privateKeyService, resolver, writer);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(privateKeyService, resolver, writer);
        // A null registry, or a null answer from it, leaves delegate null, which selects the
        // inherited write. The field is final, so the choice cannot change later.
        delegate = null != context ? context.findOverride(WriteToPrivateImpl.class, argumentsCaptor) : null;
    }

    @Override
    public OutputStream write(WriteRequest<UserIDAuth, PrivateResource> request) {
        if (null == delegate) {
            return super.write(request);
        }

        return delegate.write(request);
    }

    /**
     * Registers the replacement's constructor function for WriteToPrivateImpl and must run before
     * the wrapper is constructed. The cast assumes the argument is this class's ArgumentsCaptor,
     * which holds for lookups made here.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, WriteToPrivateImpl> ctorCaptor) {
        context.override(WriteToPrivateImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    public static class ArgumentsCaptor {

        private final PrivateKeyService privateKeyService;

        private final EncryptedResourceResolver resolver;

        private final EncryptedDocumentWriteService writer;

        /**
         * The constructor is private: override code can read the three dependencies, but only the
         * enclosing class builds a captor.
         */
        private ArgumentsCaptor(PrivateKeyService privateKeyService, EncryptedResourceResolver resolver, EncryptedDocumentWriteService writer) {
            this.privateKeyService = privateKeyService;
            this.resolver = resolver;
            this.writer = writer;
        }

        public PrivateKeyService getPrivateKeyService() {
            return privateKeyService;
        }

        public EncryptedResourceResolver getResolver() {
            return resolver;
        }

        public EncryptedDocumentWriteService getWriter() {
            return writer;
        }
    }
}
