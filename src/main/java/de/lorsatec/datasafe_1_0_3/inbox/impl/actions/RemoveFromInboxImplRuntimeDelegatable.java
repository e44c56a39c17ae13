/*
 * Lets an OverridesRegistry replace inbox removal at runtime, with RemoveFromInboxImpl's behaviour
 * as the default. The constructor gives the key service, resolver and remover to the superclass
 * and, wrapped in an ArgumentsCaptor, to the registry lookup for RemoveFromInboxImpl. remove then
 * runs either the replacement or the inherited removal, never both. Factories are registered
 * through overrideWith and must be in place before construction, since the lookup is not repeated.
 */
package de.lorsatec.datasafe_1_0_3.inbox.impl.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.types.api.actions.RemoveRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link RemoveFromInboxImpl} delegate through {@link OverridesRegistry}.
 */
public class RemoveFromInboxImplRuntimeDelegatable extends RemoveFromInboxImpl {

    /**
     * Null when no registry was given. It is final, so the choice made at construction is
     * permanent for this instance.
     */
    private final RemoveFromInboxImpl delegate;

    @Inject
    public RemoveFromInboxImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            PrivateKeyService keyService,
            ResourceResolver resolver,
            StorageRemoveService remover) {

        super(keyService, resolver, remover);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(keyService, resolver, remover);
        // Without a registry no lookup is made, and removal always uses the inherited access check
        // and delete.
        delegate = null != context ? context.findOverride(RemoveFromInboxImpl.class, argumentsCaptor) : null;
    }

    @Override
    public void remove(RemoveRequest<UserIDAuth, PrivateResource> request) {
        if (null == delegate) {
            super.remove(request);
            // This return ends the default path; without it, the call below would run on the null
            // delegate.
            return;
        }

        delegate.remove(request);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, RemoveFromInboxImpl> ctorCaptor) {
        // The cast holds because the constructor always looks up this key with this class's
        // captor.
        context.override(RemoveFromInboxImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    public static class ArgumentsCaptor {

        private final PrivateKeyService keyService;

        private final ResourceResolver resolver;

        private final StorageRemoveService remover;

        /**
         * Private, so a factory sees only captors holding this wrapper's own injected services.
         */
        private ArgumentsCaptor(PrivateKeyService keyService, ResourceResolver resolver, StorageRemoveService remover) {
            this.keyService = keyService;
            this.resolver = resolver;
            this.remover = remover;
        }

        public PrivateKeyService getKeyService() {
            return keyService;
        }

        public ResourceResolver getResolver() {
            return resolver;
        }

        public StorageRemoveService getRemover() {
            return remover;
        }
    }
}
