/*
 * Wraps private removal so an overrides registry can provide another RemoveFromPrivateImpl. The
 * constructor builds the default via super, then asks the registry once, passing an
 * ArgumentsCaptor with the resolver and remover. Remove then goes either to that replacement or to
 * the inherited code.
 */
package de.lorsatec.datasafe_1_0_3.privatestore.impl.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.types.api.actions.RemoveRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link RemoveFromPrivateImpl} delegate through {@link OverridesRegistry}.
 */
public class RemoveFromPrivateImplRuntimeDelegatable extends RemoveFromPrivateImpl {

    private final RemoveFromPrivateImpl delegate;

    @Inject
    public RemoveFromPrivateImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            EncryptedResourceResolver resolver,
            StorageRemoveService remover) {

        super(resolver, remover);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(resolver, remover);
        delegate = null != context ? context.findOverride(RemoveFromPrivateImpl.class, argumentsCaptor) : null;
    }

    @Override
    public void remove(RemoveRequest<UserIDAuth, PrivateResource> request) {
        if (null == delegate) {
            // The return keeps the inherited remove and the delegate call exclusive. Without it,
            // the null delegate would be called and throw.
            super.remove(request);
            return;
        }

        delegate.remove(request);
    }

    /**
     * Registers the replacement's constructor function under the base class. It takes effect only
     * for instances built afterwards, and it relies on findOverride receiving this class's
     * ArgumentsCaptor.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, RemoveFromPrivateImpl> ctorCaptor) {
        context.override(RemoveFromPrivateImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    public static class ArgumentsCaptor {

        private final EncryptedResourceResolver resolver;

        private final StorageRemoveService remover;

        /**
         * Only the enclosing class constructs captors.
         */
        private ArgumentsCaptor(EncryptedResourceResolver resolver, StorageRemoveService remover) {
            this.resolver = resolver;
            this.remover = remover;
        }

        public EncryptedResourceResolver getResolver() {
            return resolver;
        }

        public StorageRemoveService getRemover() {
            return remover;
        }
    }
}
