/*
 * Extends the storage credentials service so that an OverridesRegistry can supply a replacement
 * implementation. The constructor initialises the inherited service, captures its two
 * dependencies, and, if a registry was injected, asks it for a replacement built from them. Each
 * of the three operations forwards to that replacement when one was found and otherwise runs the
 * inherited check-then-keystore code. The lookup is made once, in the constructor, so a factory
 * has to be registered through overrideWith before the wrapper is created.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.types.StorageCredentials;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;

import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link ProfileStorageCredentialsServiceImpl} delegate through {@link OverridesRegistry}.
 */
public class ProfileStorageCredentialsServiceImplRuntimeDelegatable extends ProfileStorageCredentialsServiceImpl {

    /**
     * Replacement chosen at construction. It is null when no registry was injected or none was
     * returned, and then every operation uses the inherited code.
     */
    private final ProfileStorageCredentialsServiceImpl delegate;

    @Inject
    public ProfileStorageCredentialsServiceImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            StorageKeyStoreOperations keyStoreOper,
            PrivateKeyService privateKeyService) {

        super(keyStoreOper, privateKeyService);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(keyStoreOper, privateKeyService);
        // Looked up under ProfileStorageCredentialsServiceImpl.class, the key overrideWith
        // registers under, with the same two dependencies that were given to super.
        delegate = null != context ? context.findOverride(ProfileStorageCredentialsServiceImpl.class, argumentsCaptor) : null;
    }

    @Override
    public void registerStorageCredentials(UserIDAuth user, StorageIdentifier storageId, StorageCredentials credentials) {
        // With no replacement, the inherited method runs and the early return skips the delegate.
        if (null == delegate) {
            super.registerStorageCredentials(user, storageId, credentials);
            return;
        }

        delegate.registerStorageCredentials(user, storageId, credentials);
    }

    @Override
    public void deregisterStorageCredentials(UserIDAuth user, StorageIdentifier storageId) {
        if (null == delegate) {
            super.deregisterStorageCredentials(user, storageId);
            return;
        }

        delegate.deregisterStorageCredentials(user, storageId);
    }

    @Override
    public Set<StorageIdentifier> listRegisteredStorageCredentials(UserIDAuth user) {
        if (null == delegate) {
            return super.listRegisteredStorageCredentials(user);
        }

        return delegate.listRegisteredStorageCredentials(user);
    }

    /**
     * Registers ctorCaptor as the factory for ProfileStorageCredentialsServiceImpl. The cast back
     * to ArgumentsCaptor holds for lookups from this wrapper, which always passes its own captor.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, ProfileStorageCredentialsServiceImpl> ctorCaptor) {
        context.override(ProfileStorageCredentialsServiceImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Holder for the keystore operations and private key service, handed to a registered factory.
     * Only the enclosing wrapper can create one.
     */
    public static class ArgumentsCaptor {

        private final StorageKeyStoreOperations keyStoreOper;

        private final PrivateKeyService privateKeyService;

        private ArgumentsCaptor(StorageKeyStoreOperations keyStoreOper, PrivateKeyService privateKeyService) {
            this.keyStoreOper = keyStoreOper;
            this.privateKeyService = privateKeyService;
        }

        public StorageKeyStoreOperations getKeyStoreOper() {
            return keyStoreOper;
        }

        public PrivateKeyService getPrivateKeyService() {
            return privateKeyService;
        }
    }
}
