/*
 * Lets an OverridesRegistry replace inbox listing at runtime while keeping ListInboxImpl's
 * behaviour as the default. The constructor hands all four injected services to the superclass and
 * also, in an ArgumentsCaptor, to the registry lookup for ListInboxImpl. list then forwards to the
 * replacement if one was found, or to super when there is none. A factory registered with
 * overrideWith receives the captor and can build its replacement from any of those services.
 * Registration has to come before construction because the lookup runs only once.
 */
package de.lorsatec.datasafe_1_0_3.inbox.impl.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ListRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.util.function.Function;
import java.util.stream.Stream;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link ListInboxImpl} delegate through {@link OverridesRegistry}.
 */
public class ListInboxImplRuntimeDelegatable extends ListInboxImpl {

    /**
     * Fixed at construction, and null when no registry was supplied, so the choice cannot change
     * afterwards.
     */
    private final ListInboxImpl delegate;

    @Inject
    public ListInboxImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            PrivateKeyService keyService,
            ProfileRetrievalService profileRetrievalService,
            ResourceResolver resolver,
            StorageListService listService) {

        super(keyService, profileRetrievalService, resolver, listService);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(keyService, profileRetrievalService, resolver, listService);
        // A null registry means no lookup and therefore the default listing.
        delegate = null != context ? context.findOverride(ListInboxImpl.class, argumentsCaptor) : null;
    }

    @Override
    public Stream<AbsoluteLocation<PrivateResource>> list(ListRequest<UserIDAuth, PrivateResource> request) {
        if (null == delegate) {
            // The inherited listing still validates the owner's access before it touches storage.
            return super.list(request);
        }

        return delegate.list(request);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, ListInboxImpl> ctorCaptor) {
        // The cast holds because this key is only looked up with this class's captor.
        context.override(ListInboxImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    public static class ArgumentsCaptor {

        private final PrivateKeyService keyService;

        private final ProfileRetrievalService profileRetrievalService;

        private final ResourceResolver resolver;

        private final StorageListService listService;

        /**
         * Private, so a factory can only receive a captor that the wrapper built from its own
         * injected services.
         */
        private ArgumentsCaptor(PrivateKeyService keyService, ProfileRetrievalService profileRetrievalService, ResourceResolver resolver, StorageListService listService) {
            this.keyService = keyService;
            this.profileRetrievalService = profileRetrievalService;
            this.resolver = resolver;
            this.listService = listService;
        }

        public PrivateKeyService getKeyService() {
            return keyService;
        }

        public ProfileRetrievalService getProfileRetrievalService() {
            return profileRetrievalService;
        }

        public ResourceResolver getResolver() {
            return resolver;
        }

        public StorageListService getListService() {
            return listService;
        }
    }
}
