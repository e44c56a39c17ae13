/*
 * Wraps private listing so an overrides registry can supply a replacement ListPrivateImpl built
 * from the same resolver and list service. The default is constructed through super in every case.
 * The constructor then looks up an override once, and list goes to that override when present,
 * otherwise to the inherited code.
 */
package de.lorsatec.datasafe_1_0_3.privatestore.impl.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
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
 * Wrapper to delegate construction of {@link ListPrivateImpl} delegate through {@link OverridesRegistry}.
 */
public class ListPrivateImplRuntimeDelegatable extends ListPrivateImpl {

    private final ListPrivateImpl delegate;

    @Inject
    public ListPrivateImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            EncryptedResourceResolver resolver,
            StorageListService listService) {

        super(resolver, listService);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(resolver, listService);
        // The override is looked up only here, so one registered after construction is not seen by
        // this instance.
        delegate = null != context ? context.findOverride(ListPrivateImpl.class, argumentsCaptor) : null;
    }

    @Override
    public Stream<AbsoluteLocation<PrivateResource>> list(ListRequest<UserIDAuth, PrivateResource> request) {
        if (null == delegate) {
            return super.list(request);
        }

        return delegate.list(request);
    }

    /**
     * The function receives the ArgumentsCaptor this class passes to findOverride. The cast is
     * valid only for lookups made by this class.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, ListPrivateImpl> ctorCaptor) {
        context.override(ListPrivateImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    public static class ArgumentsCaptor {

        private final EncryptedResourceResolver resolver;

        private final StorageListService listService;

        /**
         * Only the enclosing class can create a captor; overrides can only read the two
         * dependencies.
         */
        private ArgumentsCaptor(EncryptedResourceResolver resolver, StorageListService listService) {
            this.resolver = resolver;
            this.listService = listService;
        }

        public EncryptedResourceResolver getResolver() {
            return resolver;
        }

        public StorageListService getListService() {
            return listService;
        }
    }
}
