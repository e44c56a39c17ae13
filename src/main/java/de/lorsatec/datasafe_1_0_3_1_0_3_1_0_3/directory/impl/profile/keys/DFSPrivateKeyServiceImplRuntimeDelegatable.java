/*
 * Wraps the private key service so that a replacement registered in an overrides registry can take
 * over every call. The constructor builds the base service, then asks the registry once for an
 * override and passes it the captured constructor arguments. Each public method forwards to that
 * override when one is held and otherwise runs the inherited implementation. Overrides must be
 * registered before construction, because the lookup is not repeated.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.AuthPathEncryptionSecretKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.SecretKeyIDWithKey;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.DFSPrivateKeyServiceImpl;

import java.security.Key;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class DFSPrivateKeyServiceImplRuntimeDelegatable extends DFSPrivateKeyServiceImpl {
    /**
     * Null at least when no registry was given. A null value sends each call to the inherited
     * methods.
     */
    private final DFSPrivateKeyServiceImpl delegate;

    @Inject
    public DFSPrivateKeyServiceImplRuntimeDelegatable(@Nullable OverridesRegistry context, DocumentKeyStoreOperations keyStoreOper) {
        // The superclass is always built with the key store operations, whether or not an override
        // ends up being used.
        super(keyStoreOper);

        // The captor hands the same key store operations to any override factory, so a replacement
        // can be built from them.
        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(keyStoreOper);
        delegate = null != context
            ? context.findOverride(DFSPrivateKeyServiceImpl.class, argumentsCaptor)
            : null;
    }

    @Override
    public AuthPathEncryptionSecretKey pathEncryptionSecretKey(UserIDAuth forUser) {
        if (null == delegate) return super.pathEncryptionSecretKey(forUser);
        return delegate.pathEncryptionSecretKey(forUser);
    }

    @Override
    public SecretKeyIDWithKey documentEncryptionSecretKey(UserIDAuth forUser) {
        if (null == delegate) return super.documentEncryptionSecretKey(forUser);
        return delegate.documentEncryptionSecretKey(forUser);
    }

    @Override
    public void validateUserHasAccessOrThrow(UserIDAuth forUser) {
        // Same dispatch as the other methods. Whichever implementation runs decides whether to
        // throw.
        if (null == delegate) super.validateUserHasAccessOrThrow(forUser);
        else delegate.validateUserHasAccessOrThrow(forUser);
    }

    @Override
    public Map<String, Key> keysByIds(UserIDAuth forUser, Set<String> keyIds) {
        if (null == delegate) return super.keysByIds(forUser, keyIds);
        return delegate.keysByIds(forUser, keyIds);
    }

    @Override
    public SecretKeyIDWithKey keyByPrefix(UserIDAuth forUser, String prefix) {
        if (null == delegate) return super.keyByPrefix(forUser, prefix);
        return delegate.keyByPrefix(forUser, prefix);
    }

    @Override
    public SecretKeyIDWithKey keyByPrefix(UserIDAuth forUser, Collection<String> aliases, String prefix) {
        if (null == delegate) return super.keyByPrefix(forUser, aliases, prefix);
        return delegate.keyByPrefix(forUser, aliases, prefix);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, DFSPrivateKeyServiceImpl> ctorCaptor) {
        // The registry stores a factory that takes a generic argument. The cast assumes it
        // receives the ArgumentsCaptor that the constructor passes to findOverride.
        context.override(DFSPrivateKeyServiceImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    public static class ArgumentsCaptor {
        private final DocumentKeyStoreOperations keyStoreOper;

        /**
         * The constructor is private, so only the enclosing class creates captors.
         */
        private ArgumentsCaptor(DocumentKeyStoreOperations keyStoreOper) {
            this.keyStoreOper = keyStoreOper;
        }

        public DocumentKeyStoreOperations getKeyStoreOper() {
            return keyStoreOper;
        }
    }
}
