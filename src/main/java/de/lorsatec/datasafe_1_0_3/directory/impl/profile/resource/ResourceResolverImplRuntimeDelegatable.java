/*
 * Lets an override registry replace the resource resolver behind a fixed injection point. The
 * constructor sets itself up as a working ResourceResolverImpl over the injected profile service
 * and bucket access. It then asks the registry, once, for an override built from the same two
 * dependencies. Each resolve method returns the override's result when one exists, and otherwise
 * the inherited result with its path checks.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.resource;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link ResourceResolverImpl} delegate through {@link OverridesRegistry}.
 */
public class ResourceResolverImplRuntimeDelegatable extends ResourceResolverImpl {

    /**
     * Null without a registry or without a registered override; the null checks below then pick
     * the inherited code.
     */
    private final ResourceResolverImpl delegate;

    @Inject
    public ResourceResolverImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            ProfileRetrievalService profile,
            BucketAccessService bucketAccessService) {

        super(profile, bucketAccessService);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(profile, bucketAccessService);
        // Keyed by ResourceResolverImpl.class, which overrideWith must use as well.
        delegate = null != context ? context.findOverride(ResourceResolverImpl.class, argumentsCaptor) : null;
    }

    @Override
    public AbsoluteLocation<PublicResource> resolveRelativeToPublicInbox(UserID userId, PublicResource resource) {
        if (null == delegate) {
            return super.resolveRelativeToPublicInbox(userId, resource);
        }

        // The inherited folder-escape checks run only if the override itself runs them; this
        // wrapper adds none of its own.
        return delegate.resolveRelativeToPublicInbox(userId, resource);
    }

    @Override
    public AbsoluteLocation<PrivateResource> resolveRelativeToPrivateInbox(UserIDAuth userId, PrivateResource resource) {
        if (null == delegate) {
            return super.resolveRelativeToPrivateInbox(userId, resource);
        }

        return delegate.resolveRelativeToPrivateInbox(userId, resource);
    }

    @Override
    public AbsoluteLocation<PrivateResource> resolveRelativeToPrivate(UserIDAuth userId, PrivateResource resource) {
        if (null == delegate) {
            return super.resolveRelativeToPrivate(userId, resource);
        }

        return delegate.resolveRelativeToPrivate(userId, resource);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, ResourceResolverImpl> ctorCaptor) {
        // The cast is sound because the argument the registry passes is the captor built in the
        // constructor.
        context.override(ResourceResolverImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Only the wrapper builds it, through its private constructor. Its getters hand an override
     * factory the wrapper's own profile service and bucket access.
     */
    public static class ArgumentsCaptor {

        private final ProfileRetrievalService profile;

        private final BucketAccessService bucketAccessService;

        private ArgumentsCaptor(ProfileRetrievalService profile, BucketAccessService bucketAccessService) {
            this.profile = profile;
            this.bucketAccessService = bucketAccessService;
        }

        public ProfileRetrievalService getProfile() {
            return profile;
        }

        public BucketAccessService getBucketAccessService() {
            return bucketAccessService;
        }
    }
}
