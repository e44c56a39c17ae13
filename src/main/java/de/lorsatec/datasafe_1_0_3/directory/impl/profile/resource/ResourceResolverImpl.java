/*
 * Turns a resource path that is relative to one of a user's folders into an absolute location.
 * Each public method reads the folder root from the user's public or private profile. It then
 * rejects any path that could step out of that root. Finally it hands the resource to
 * BucketAccessService, which returns the AbsoluteLocation.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.resource;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.net.URI;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * Places a relative resource inside the folder that the user's profile names. A private
 * resource lies at its encrypted path where it has one, else at its plain path.
 */
@RuntimeDelegate
public class ResourceResolverImpl implements ResourceResolver {

    private final ProfileRetrievalService profile;
    private final BucketAccessService bucketAccessService;

    @Inject
    public ResourceResolverImpl(ProfileRetrievalService profile, BucketAccessService bucketAccessService) {
        this.profile = profile;
        this.bucketAccessService = bucketAccessService;
    }

    @Override
    public AbsoluteLocation<PublicResource> resolveRelativeToPublicInbox(UserID userId, PublicResource resource) {
        // The public profile needs only the UserID, so resolving into another user's public inbox
        // needs no password.
        Uri inbox = profile.publicProfile(userId).getInbox().location();
        return bucketAccessService.publicAccessFor(
                userId, new BasePublicResource(inbox.resolve(inside(resource.location()))));
    }

    @Override
    public AbsoluteLocation<PrivateResource> resolveRelativeToPrivateInbox(UserIDAuth userId,
                                                                          PrivateResource resource) {
        return resolve(userId, profile.privateProfile(userId).getInboxWithFullAccess().location(), resource);
    }

    @Override
    public AbsoluteLocation<PrivateResource> resolveRelativeToPrivate(UserIDAuth userId,
                                                                     PrivateResource resource) {
        return resolve(userId, profile.privateProfile(userId).getPrivateStorage()
                .get(CreateUserPrivateProfile.DEFAULT_STORAGE).location(), resource);
    }

    private AbsoluteLocation<PrivateResource> resolve(UserIDAuth userId, Uri root, PrivateResource resource) {
        // Example: a resource with encryptedPath a1b2 and decryptedPath docs/x.txt is stored at
        // a1b2, while one with an empty encryptedPath is stored at docs/x.txt. In both cases the
        // decrypted path is passed along unchanged as the resource's third argument.
        Uri stored = resource.encryptedPath().isEmpty() ? resource.decryptedPath() : resource.encryptedPath();
        return bucketAccessService.privateAccessFor(
                userId, new BasePrivateResource(root, inside(stored), resource.decryptedPath()));
    }

    /**
     * A relative path that, resolved against a folder, stays inside it.
     */
    private static Uri inside(Uri path) {
        // The checks run in order and isAbsolute comes first, so an opaque URI such as mailto:x,
        // whose getPath is null, is rejected before getPath is read.
        URI uri = path.asURI();
        // getPath is percent-decoded, so a/%2E%2E/b is seen as a/../b and rejected. By contrast,
        // a/..b splits into a and ..b and passes, as does docs/x.txt, which is returned unchanged.
        if (uri.isAbsolute() || null != uri.getRawAuthority() || uri.getPath().startsWith("/")
                || Arrays.asList(uri.getPath().split("/")).contains("..")) {
            throw new IllegalArgumentException("Path leaves its folder: " + path);
        }
        return path;
    }
}
