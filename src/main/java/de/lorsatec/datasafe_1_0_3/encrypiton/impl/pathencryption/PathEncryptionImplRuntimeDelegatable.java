/*
 * Routes path encryption and decryption either to the inherited PathEncryptionImpl logic or to a
 * replacement obtained from an OverridesRegistry. The constructor first initialises the superclass
 * with the injected services. It then passes those same services, wrapped in an ArgumentsCaptor,
 * to the registry lookup for PathEncryptionImpl and keeps the result in delegate. Each public
 * method checks delegate and falls back to super when it is null. overrideWith is the registering
 * side, and it must run on the registry before this class is constructed, since the lookup happens
 * only once.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.pathencryption;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.encryption.SymmetricPathEncryptionService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link PathEncryptionImpl} delegate through {@link OverridesRegistry}.
 */
public class PathEncryptionImplRuntimeDelegatable extends PathEncryptionImpl {

    /**
     * Null means no replacement. It is final, so the choice made at construction holds for this
     * instance's whole life.
     */
    private final PathEncryptionImpl delegate;

    @Inject
    public PathEncryptionImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            SymmetricPathEncryptionService symmetricPathEncryptionService,
            PrivateKeyService privateKeyService) {

        // The superclass gets the real services so the fallback path works whether or not a
        // replacement is found.
        super(symmetricPathEncryptionService, privateKeyService);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(symmetricPathEncryptionService, privateKeyService);
        // A null registry skips the lookup entirely and leaves delegate null, so every call goes
        // to the inherited code.
        delegate = null != context ? context.findOverride(PathEncryptionImpl.class, argumentsCaptor) : null;
    }

    @Override
    public Uri encrypt(UserIDAuth forUser, Uri path) {
        if (null == delegate) {
            return super.encrypt(forUser, path);
        }

        return delegate.encrypt(forUser, path);
    }

    @Override
    public Function<Uri, Uri> decryptor(UserIDAuth forUser) {
        if (null == delegate) {
            return super.decryptor(forUser);
        }

        return delegate.decryptor(forUser);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, PathEncryptionImpl> ctorCaptor) {
        // The registry hands the factory its argument under a general type. The cast holds because
        // the constructor above always looks up this key with an ArgumentsCaptor.
        context.override(PathEncryptionImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    public static class ArgumentsCaptor {

        private final SymmetricPathEncryptionService symmetricPathEncryptionService;

        private final PrivateKeyService privateKeyService;

        /**
         * Private, so only the wrapper builds captors, and a factory sees exactly the services
         * this wrapper was injected with.
         */
        private ArgumentsCaptor(SymmetricPathEncryptionService symmetricPathEncryptionService, PrivateKeyService privateKeyService) {
            this.symmetricPathEncryptionService = symmetricPathEncryptionService;
            this.privateKeyService = privateKeyService;
        }

        public SymmetricPathEncryptionService getSymmetricPathEncryptionService() {
            return symmetricPathEncryptionService;
        }

        public PrivateKeyService getPrivateKeyService() {
            return privateKeyService;
        }
    }
}
