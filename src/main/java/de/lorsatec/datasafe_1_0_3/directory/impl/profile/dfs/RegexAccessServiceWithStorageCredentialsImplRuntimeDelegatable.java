/*
 * Lets an override replace RegexAccessServiceWithStorageCredentialsImpl at runtime. The
 * constructor looks up an instance in the OverridesRegistry using the captured constructor
 * arguments. Each access method forwards to that instance, or to the inherited credential lookup
 * when none was found. The lookup runs only in the constructor, so overrideWith must be called on
 * the registry before this object is built.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.dfs;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;

import dagger.Lazy;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link RegexAccessServiceWithStorageCredentialsImpl} delegate through {@link OverridesRegistry}.
 */
public class RegexAccessServiceWithStorageCredentialsImplRuntimeDelegatable extends RegexAccessServiceWithStorageCredentialsImpl {

    /**
     * Null when no registry was injected or the registry returned no override.
     */
    private final RegexAccessServiceWithStorageCredentialsImpl delegate;

    @Inject
    public RegexAccessServiceWithStorageCredentialsImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            Lazy<StorageKeyStoreOperations> storageKeyStoreOperations) {

        super(storageKeyStoreOperations);

        // The captor hands overrides the same Lazy passed to super, so the parent and an override
        // share the keystore operations without resolving them yet.
        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(storageKeyStoreOperations);
        delegate = null != context ? context.findOverride(RegexAccessServiceWithStorageCredentialsImpl.class, argumentsCaptor) : null;
    }

    @Override
    public AbsoluteLocation<PrivateResource> privateAccessFor(UserIDAuth user, PrivateResource resource) {
        if (null == delegate) {
            // With no override, the parent's regex matching runs on this object's own Lazy.
            return super.privateAccessFor(user, resource);
        }

        return delegate.privateAccessFor(user, resource);
    }

    @Override
    public AbsoluteLocation<PublicResource> publicAccessFor(UserID user, PublicResource resource) {
        if (null == delegate) {
            return super.publicAccessFor(user, resource);
        }

        return delegate.publicAccessFor(user, resource);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, RegexAccessServiceWithStorageCredentialsImpl> ctorCaptor) {
        // The registry supplies an untyped argument; the cast holds because the constructor above
        // always passes an ArgumentsCaptor.
        context.override(RegexAccessServiceWithStorageCredentialsImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    public static class ArgumentsCaptor {

        private final Lazy<StorageKeyStoreOperations> storageKeyStoreOperations;

        /**
         * Private, so only the wrapper creates captors.
         */
        private ArgumentsCaptor(Lazy<StorageKeyStoreOperations> storageKeyStoreOperations) {
            this.storageKeyStoreOperations = storageKeyStoreOperations;
        }

        public Lazy<StorageKeyStoreOperations> getStorageKeyStoreOperations() {
            return storageKeyStoreOperations;
        }
    }
}
