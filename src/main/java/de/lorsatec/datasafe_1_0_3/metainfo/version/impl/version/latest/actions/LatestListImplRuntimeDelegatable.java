/*
 * Lets a registry replace the listing of latest document versions. The constructor always builds
 * the inherited listing from the injected strategy, encoder, private lister and link service. It
 * then offers the same four services to the registry, if there is one, and keeps whatever override
 * comes back. From then on, list goes to that override, or to the inherited listing when none was
 * found. overrideWith is the way to register such an override, and it must run before this object
 * is built.
 */
package de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.VersionEncoderDecoder;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ListPrivate;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ListRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.util.function.Function;
import java.util.stream.Stream;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link LatestListImpl} delegate through {@link OverridesRegistry}.
 */
public class LatestListImplRuntimeDelegatable<V extends LatestDFSVersion> extends LatestListImpl<V> {

    /**
     * Fixed at construction. It is null without a registry or without a matching override.
     */
    private final LatestListImpl<V> delegate;

    @Inject
    public LatestListImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            V strategy,
            VersionEncoderDecoder encoder,
            ListPrivate listPrivate,
            EncryptedLatestLinkService latestVersionLinkLocator) {

        // The superclass is built in every case, so the inherited list is ready as a fallback.
        super(strategy, encoder, listPrivate, latestVersionLinkLocator);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(strategy, encoder, listPrivate, latestVersionLinkLocator);
        // The lookup happens only here. An override registered after this point does not reach
        // this instance.
        delegate = null != context ? context.findOverride(LatestListImpl.class, argumentsCaptor) : null;
    }

    @Override
    public Stream<AbsoluteLocation<PrivateResource>> list(ListRequest<UserIDAuth, PrivateResource> request) {
        // With a delegate present, the inherited list is not called at all, so link resolution and
        // name decoding happen only if the delegate does them.
        if (null == delegate) {
            return super.list(request);
        }

        return delegate.list(request);
    }

    /**
     * Stores the factory under the LatestListImpl key. The cast holds for lookups from this
     * class's constructor, which always passes an ArgumentsCaptor.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, LatestListImpl<?>> ctorCaptor) {
        context.override(LatestListImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Bundles the constructor's services for an override factory. It can only be created by the
     * enclosing class, since its constructor is private.
     */
    public static class ArgumentsCaptor {

        private final LatestDFSVersion strategy;

        private final VersionEncoderDecoder encoder;

        private final ListPrivate listPrivate;

        private final EncryptedLatestLinkService latestVersionLinkLocator;

        private ArgumentsCaptor(LatestDFSVersion strategy, VersionEncoderDecoder encoder, ListPrivate listPrivate, EncryptedLatestLinkService latestVersionLinkLocator) {
            this.strategy = strategy;
            this.encoder = encoder;
            this.listPrivate = listPrivate;
            this.latestVersionLinkLocator = latestVersionLinkLocator;
        }

        public LatestDFSVersion getStrategy() {
            return strategy;
        }

        public VersionEncoderDecoder getEncoder() {
            return encoder;
        }

        public ListPrivate getListPrivate() {
            return listPrivate;
        }

        public EncryptedLatestLinkService getLatestVersionLinkLocator() {
            return latestVersionLinkLocator;
        }
    }
}
