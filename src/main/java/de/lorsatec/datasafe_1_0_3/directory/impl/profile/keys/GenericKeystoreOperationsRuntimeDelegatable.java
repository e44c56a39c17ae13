/*
 * Lets a registered override replace every keystore operation at runtime. The constructor builds
 * the ordinary GenericKeystoreOperations from its dependencies. It then looks up a replacement in
 * the optional OverridesRegistry, handing that lookup those dependencies in an ArgumentsCaptor.
 * Each public method forwards either to that replacement or, when there is none, to the inherited
 * implementation, so the choice is fixed per instance. overrideWith has to run on the registry
 * before construction for the lookup to see it.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyStoreAccess;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;

import java.security.Key;
import java.security.KeyStore;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link GenericKeystoreOperations} delegate through {@link OverridesRegistry}.
 */
public class GenericKeystoreOperationsRuntimeDelegatable extends GenericKeystoreOperations {

    /**
     * Null when no registry was given or nothing was found. It is decided once in the constructor
     * and never changes, since the field is final.
     */
    private final GenericKeystoreOperations delegate;

    @Inject
    public GenericKeystoreOperationsRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            KeyCreationConfig config,
            DFSConfig dfsConfig,
            StorageWriteService writeService,
            StorageReadService readService,
            KeyStoreCache keystoreCache,
            KeyStoreService keyStoreService) {

        super(config, dfsConfig, writeService, readService, keystoreCache, keyStoreService);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(config, dfsConfig, writeService, readService, keystoreCache, keyStoreService);
        // The superclass is built whether or not an override exists, so the inherited path stays
        // usable as the fallback.
        delegate = null != context ? context.findOverride(GenericKeystoreOperations.class, argumentsCaptor) : null;
    }

    @Override
    public KeyStore createDocumentKeystore(UserIDAuth forUser) {
        // Every method here has this shape: forward to the delegate when present, otherwise run
        // the inherited version on this instance.
        if (null == delegate) {
            return super.createDocumentKeystore(forUser);
        }

        return delegate.createDocumentKeystore(forUser);
    }

    @Override
    public KeyStore createEmptyKeystore(UserIDAuth forUser) {
        if (null == delegate) {
            return super.createEmptyKeystore(forUser);
        }

        return delegate.createEmptyKeystore(forUser);
    }

    @Override
    public List<PublicKeyIDWithPublicKey> publicKeys(UserIDAuth forUser, KeyStore keystore) {
        if (null == delegate) {
            // The inherited publicKeys calls access(), which dispatches back to this class. With
            // no delegate that call also ends in the inherited code, so the result matches the
            // plain implementation.
            return super.publicKeys(forUser, keystore);
        }

        return delegate.publicKeys(forUser, keystore);
    }

    @Override
    public KeyStoreAccess access(KeyStore keystore, UserIDAuth forUser) {
        if (null == delegate) {
            return super.access(keystore, forUser);
        }

        return delegate.access(keystore, forUser);
    }

    @Override
    public void writeKeystore(UserIDAuth forUser, AbsoluteLocation<?> location, KeyStore keystore) {
        if (null == delegate) {
            // The explicit return keeps the null delegate from being called after the inherited
            // write.
            super.writeKeystore(forUser, location, keystore);
            return;
        }

        delegate.writeKeystore(forUser, location, keystore);
    }

    @Override
    public KeyStore readKeyStore(UserIDAuth forUser, AbsoluteLocation<?> location) {
        if (null == delegate) {
            return super.readKeyStore(forUser, location);
        }

        return delegate.readKeyStore(forUser, location);
    }

    @Override
    public Key getKey(KeyStore keystore, UserIDAuth forUser, String alias) {
        if (null == delegate) {
            return super.getKey(keystore, forUser, alias);
        }

        return delegate.getKey(keystore, forUser, alias);
    }

    @Override
    public Set<String> readAliases(KeyStore keystore) {
        if (null == delegate) {
            return super.readAliases(keystore);
        }

        return delegate.readAliases(keystore);
    }

    @Override
    public KeyStore updateReadKeyPassword(KeyStore keystore, UserIDAuth forUser, ReadKeyPassword newPassword) {
        if (null == delegate) {
            // With a delegate, the replacement alone decides how the keystore for the new password
            // is built. The caller still has to write whichever keystore comes back.
            return super.updateReadKeyPassword(keystore, forUser, newPassword);
        }

        return delegate.updateReadKeyPassword(keystore, forUser, newPassword);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, GenericKeystoreOperations> ctorCaptor) {
        // Registers a factory under the GenericKeystoreOperations key. The cast is sound because
        // this class's constructor passes an ArgumentsCaptor to findOverride for that key.
        context.override(GenericKeystoreOperations.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Carries the constructor's six dependencies to an override factory through getters only. Its
     * constructor is private, so only the enclosing class creates instances.
     */
    public static class ArgumentsCaptor {

        private final KeyCreationConfig config;

        private final DFSConfig dfsConfig;

        private final StorageWriteService writeService;

        private final StorageReadService readService;

        private final KeyStoreCache keystoreCache;

        private final KeyStoreService keyStoreService;

        private ArgumentsCaptor(KeyCreationConfig config, DFSConfig dfsConfig, StorageWriteService writeService, StorageReadService readService, KeyStoreCache keystoreCache, KeyStoreService keyStoreService) {
            this.config = config;
            this.dfsConfig = dfsConfig;
            this.writeService = writeService;
            this.readService = readService;
            this.keystoreCache = keystoreCache;
            this.keyStoreService = keyStoreService;
        }

        public KeyCreationConfig getConfig() {
            return config;
        }

        public DFSConfig getDfsConfig() {
            return dfsConfig;
        }

        public StorageWriteService getWriteService() {
            return writeService;
        }

        public StorageReadService getReadService() {
            return readService;
        }

        public KeyStoreCache getKeystoreCache() {
            return keystoreCache;
        }

        public KeyStoreService getKeyStoreService() {
            return keyStoreService;
        }
    }
}
