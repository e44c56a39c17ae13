/*
 * Wraps private reads so an overrides registry can substitute another ReadFromPrivateImpl. The
 * default is built through super with the resolver and reader. If a registry is given, it is asked
 * once for a replacement made from an ArgumentsCaptor holding the same two dependencies. Read uses
 * that replacement when it exists, and the inherited code otherwise.
 */
package de.lorsatec.datasafe_1_0_3.privatestore.impl.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentReadService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.InputStream;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link ReadFromPrivateImpl} delegate through {@link OverridesRegistry}.
 */
public class ReadFromPrivateImplRuntimeDelegatable extends ReadFromPrivateImpl {

    private final ReadFromPrivateImpl delegate;

    @Inject
    public ReadFromPrivateImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            EncryptedResourceResolver resolver,
            EncryptedDocumentReadService reader) {

        super(resolver, reader);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(resolver, reader);
        delegate = null != context ? context.findOverride(ReadFromPrivateImpl.class, argumentsCaptor) : null;
    }

    @Override
    public InputStream read(ReadRequest<UserIDAuth, PrivateResource> request) {
        // The delegate is null when no registry was injected or when the registry offered no
        // override.
        if (null == delegate) {
            return super.read(request);
        }

        return delegate.read(request);
    }

    /**
     * Must run before this class is constructed, since the lookup happens only in the constructor.
     * The function gets this class's ArgumentsCaptor, hence the cast.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, ReadFromPrivateImpl> ctorCaptor) {
        context.override(ReadFromPrivateImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    public static class ArgumentsCaptor {

        private final EncryptedResourceResolver resolver;

        private final EncryptedDocumentReadService reader;

        /**
         * The constructor is private, so captors come only from the enclosing class.
         */
        private ArgumentsCaptor(EncryptedResourceResolver resolver, EncryptedDocumentReadService reader) {
            this.resolver = resolver;
            this.reader = reader;
        }

        public EncryptedResourceResolver getResolver() {
            return resolver;
        }

        public EncryptedDocumentReadService getReader() {
            return reader;
        }
    }
}
