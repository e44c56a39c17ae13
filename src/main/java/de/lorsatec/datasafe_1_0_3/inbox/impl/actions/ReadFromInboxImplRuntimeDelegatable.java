/*
 * Lets a replacement for ReadFromInboxImpl be plugged in at runtime. The constructor asks an
 * OverridesRegistry for an override keyed by ReadFromInboxImpl.class and hands it an
 * ArgumentsCaptor holding the same resolver and reader. read() then forwards to that override or,
 * when there is none, to the inherited implementation. overrideWith() is the registration side and
 * must run on the registry before this class is constructed.
 */
package de.lorsatec.datasafe_1_0_3.inbox.impl.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentReadService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.InputStream;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link ReadFromInboxImpl} delegate through {@link OverridesRegistry}.
 */
public class ReadFromInboxImplRuntimeDelegatable extends ReadFromInboxImpl {

    /**
     * Null when no registry was given or the registry held no override; read() checks it to choose
     * its path.
     */
    private final ReadFromInboxImpl delegate;

    @Inject
    public ReadFromInboxImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            ResourceResolver resolver,
            EncryptedDocumentReadService reader) {

        // The superclass is built with the real dependencies even when an override is found, so
        // the fallback path in read() can always run.
        super(resolver, reader);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(resolver, reader);
        // A null context is allowed and simply means no override. The lookup happens once and the
        // field is final, so an override registered later has no effect on this instance.
        delegate = null != context ? context.findOverride(ReadFromInboxImpl.class, argumentsCaptor) : null;
    }

    @Override
    public InputStream read(ReadRequest<UserIDAuth, PrivateResource> request) {
        if (null == delegate) {
            return super.read(request);
        }

        return delegate.read(request);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, ReadFromInboxImpl> ctorCaptor) {
        // The registry passes back the captor built in the constructor as a general argument; the
        // cast restores its concrete type for the caller's function.
        context.override(ReadFromInboxImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Exposes the constructor's dependencies to an override function so that a replacement can
     * reuse or wrap them. Its private constructor means only the enclosing class creates one.
     */
    public static class ArgumentsCaptor {

        private final ResourceResolver resolver;

        private final EncryptedDocumentReadService reader;

        private ArgumentsCaptor(ResourceResolver resolver, EncryptedDocumentReadService reader) {
            this.resolver = resolver;
            this.reader = reader;
        }

        public ResourceResolver getResolver() {
            return resolver;
        }

        public EncryptedDocumentReadService getReader() {
            return reader;
        }
    }
}
