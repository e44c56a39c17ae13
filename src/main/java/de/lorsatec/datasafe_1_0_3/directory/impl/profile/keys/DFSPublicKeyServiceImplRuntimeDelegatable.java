/*
 * Lets a registered override replace the public key lookup at runtime. The constructor builds the
 * ordinary superclass from its dependencies. It then asks the optional OverridesRegistry for a
 * replacement, passing the same dependencies bundled in an ArgumentsCaptor. publicKeys goes to
 * that replacement when one was found and to the inherited code otherwise. overrideWith is the
 * registering side and has to be called on the registry before this class is constructed, because
 * the lookup happens once, in the constructor, and its result is final.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;

import java.util.List;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link DFSPublicKeyServiceImpl} delegate through {@link OverridesRegistry}.
 */
public class DFSPublicKeyServiceImplRuntimeDelegatable extends DFSPublicKeyServiceImpl {

    /**
     * Replacement chosen once at construction. It is null when no registry was given or the lookup
     * yielded nothing, and then the inherited implementation serves every call.
     */
    private final DFSPublicKeyServiceImpl delegate;

    @Inject
    public DFSPublicKeyServiceImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            KeyStoreCache keystoreCache,
            BucketAccessService bucketAccessService,
            ProfileRetrievalService profiles,
            StorageReadService readService,
            GsonSerde serde) {

        // The superclass is fully built before the lookup, whatever the lookup returns, so the
        // inherited path is ready as the fallback without further setup.
        super(keystoreCache, bucketAccessService, profiles, readService, serde);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(keystoreCache, bucketAccessService, profiles, readService, serde);
        delegate = null != context ? context.findOverride(DFSPublicKeyServiceImpl.class, argumentsCaptor) : null;
    }

    @Override
    public List<PublicKeyIDWithPublicKey> publicKeys(UserID forUser) {
        if (null == delegate) {
            return super.publicKeys(forUser);
        }

        return delegate.publicKeys(forUser);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, DFSPublicKeyServiceImpl> ctorCaptor) {
        // The registry deals in untyped arguments. The cast holds because this class's constructor
        // hands an ArgumentsCaptor to findOverride for the same class key.
        context.override(DFSPublicKeyServiceImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Read-only bundle of the constructor's dependencies handed to an override factory, so a
     * replacement can be built from the same collaborators. Its constructor is private, so only
     * the enclosing class creates one.
     */
    public static class ArgumentsCaptor {

        private final KeyStoreCache keystoreCache;

        private final BucketAccessService bucketAccessService;

        private final ProfileRetrievalService profiles;

        private final StorageReadService readService;

        private final GsonSerde serde;

        private ArgumentsCaptor(KeyStoreCache keystoreCache, BucketAccessService bucketAccessService, ProfileRetrievalService profiles, StorageReadService readService, GsonSerde serde) {
            this.keystoreCache = keystoreCache;
            this.bucketAccessService = bucketAccessService;
            this.profiles = profiles;
            this.readService = readService;
            this.serde = serde;
        }

        public KeyStoreCache getKeystoreCache() {
            return keystoreCache;
        }

        public BucketAccessService getBucketAccessService() {
            return bucketAccessService;
        }

        public ProfileRetrievalService getProfiles() {
            return profiles;
        }

        public StorageReadService getReadService() {
            return readService;
        }

        public GsonSerde getSerde() {
            return serde;
        }
    }
}
