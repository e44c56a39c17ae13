/*
 * Lets an overrides registry replace the resolver that maps a user's plain private paths to
 * encrypted storage locations and back. The constructor first builds the default through super. It
 * then asks the registry once for a replacement built from the same dependencies. Both resolver
 * methods go to that replacement when there is one, and to the inherited code otherwise. The
 * choice is fixed for the object's lifetime, so an override must be registered before this class
 * is constructed.
 */
package de.lorsatec.datasafe_1_0_3.privatestore.impl.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.PathEncryption;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link EncryptedResourceResolverImpl} delegate through {@link OverridesRegistry}.
 */
public class EncryptedResourceResolverImplRuntimeDelegatable extends EncryptedResourceResolverImpl {

    private final EncryptedResourceResolverImpl delegate;

    @Inject
    public EncryptedResourceResolverImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            BucketAccessService bucketAccessService,
            ResourceResolver resolver,
            PathEncryption pathEncryption) {

        super(bucketAccessService, resolver, pathEncryption);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(bucketAccessService, resolver, pathEncryption);
        // With no registry, or when the registry yields null, delegate stays null and the
        // inherited behaviour is used.
        delegate = null != context ? context.findOverride(EncryptedResourceResolverImpl.class, argumentsCaptor) : null;
    }

    @Override
    public AbsoluteLocation<PrivateResource> encryptAndResolvePath(UserIDAuth auth, PrivateResource resource) {
        if (null == delegate) {
            return super.encryptAndResolvePath(auth, resource);
        }

        return delegate.encryptAndResolvePath(auth, resource);
    }

    @Override
    public Function<PrivateResource, AbsoluteLocation<PrivateResource>> decryptingResolver(UserIDAuth auth) {
        if (null == delegate) {
            return super.decryptingResolver(auth);
        }

        return delegate.decryptingResolver(auth);
    }

    /**
     * Registers a constructor function for the base class. The cast holds because this class
     * always passes an ArgumentsCaptor to findOverride, so the function receives the same three
     * dependencies the default got.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, EncryptedResourceResolverImpl> ctorCaptor) {
        context.override(EncryptedResourceResolverImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    public static class ArgumentsCaptor {

        private final BucketAccessService bucketAccessService;

        private final ResourceResolver resolver;

        private final PathEncryption pathEncryption;

        /**
         * The constructor is private, so only the enclosing class creates captors. Override code
         * reads the dependencies through the getters but cannot build a captor.
         */
        private ArgumentsCaptor(BucketAccessService bucketAccessService, ResourceResolver resolver, PathEncryption pathEncryption) {
            this.bucketAccessService = bucketAccessService;
            this.resolver = resolver;
            this.pathEncryption = pathEncryption;
        }

        public BucketAccessService getBucketAccessService() {
            return bucketAccessService;
        }

        public ResourceResolver getResolver() {
            return resolver;
        }

        public PathEncryption getPathEncryption() {
            return pathEncryption;
        }
    }
}
