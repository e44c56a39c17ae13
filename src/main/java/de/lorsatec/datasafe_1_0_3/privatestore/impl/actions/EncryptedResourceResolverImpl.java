package de.lorsatec.datasafe_1_0_3.privatestore.impl.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.PathEncryption;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.util.function.Function;

import javax.inject.Inject;

/**
 * Places a user's private resources at their encrypted paths inside the user's private space; the
 * resource keeps the path as the user names it.
 */
@RuntimeDelegate
public class EncryptedResourceResolverImpl implements EncryptedResourceResolver {

    private static final Uri EMPTY = new Uri("");

    private final ResourceResolver resolver;
    private final PathEncryption pathEncryption;

    /**
     * The resource resolver already gives the location through the bucket access service.
     */
    @Inject
    public EncryptedResourceResolverImpl(BucketAccessService bucketAccessService, ResourceResolver resolver,
                                         PathEncryption pathEncryption) {
        this.resolver = resolver;
        this.pathEncryption = pathEncryption;
    }

    @Override
    public AbsoluteLocation<PrivateResource> encryptAndResolvePath(UserIDAuth auth, PrivateResource resource) {
        Uri decryptedPath = resource.decryptedPath();
        return resolver.resolveRelativeToPrivate(
                auth, new BasePrivateResource(EMPTY, pathEncryption.encrypt(auth, decryptedPath), decryptedPath));
    }

    /**
     * A path is encrypted as a whole from the private space's root (each segment is bound to the ones
     * before it), so a listed resource's path is taken relative to that root before it is decrypted.
     */
    @Override
    public Function<PrivateResource, AbsoluteLocation<PrivateResource>> decryptingResolver(UserIDAuth auth) {
        Function<Uri, Uri> decryptor = pathEncryption.decryptor(auth);
        Uri root = resolver.resolveRelativeToPrivate(auth, BasePrivateResource.forPrivate(EMPTY)).location().asDir();

        return listed -> {
            Uri encryptedPath = root.relativize(listed.location());
            return new AbsoluteLocation<>(new BasePrivateResource(root, encryptedPath, decryptor.apply(encryptedPath)));
        };
    }
}
