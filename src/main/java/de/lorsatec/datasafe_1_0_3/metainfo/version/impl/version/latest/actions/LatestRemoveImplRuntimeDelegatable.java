/*
 * Lets a registry replace removal of a document's link and latest version. The constructor always
 * builds the inherited remover. It then offers the registry, if present, the same strategy,
 * private remover and link service, and keeps any override it gets back. remove goes to that
 * override when one exists, and otherwise deletes the link and then its target version as the
 * superclass does.
 */
package de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.RemoveFromPrivate;
import de.lorsatec.datasafe_1_0_3.types.api.actions.RemoveRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link LatestRemoveImpl} delegate through {@link OverridesRegistry}.
 */
public class LatestRemoveImplRuntimeDelegatable<V extends LatestDFSVersion> extends LatestRemoveImpl<V> {

    /**
     * Set once in the constructor. Null sends every remove to the inherited implementation.
     */
    private final LatestRemoveImpl<V> delegate;

    @Inject
    public LatestRemoveImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            V versionStrategy,
            RemoveFromPrivate removeFromPrivate,
            EncryptedLatestLinkService latestVersionLinkLocator) {

        // Java requires this call before anything else, so the inherited remover is built whether
        // or not an override follows.
        super(versionStrategy, removeFromPrivate, latestVersionLinkLocator);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(versionStrategy, removeFromPrivate, latestVersionLinkLocator);
        // Without a registry, the lookup is skipped and the delegate stays null.
        delegate = null != context ? context.findOverride(LatestRemoveImpl.class, argumentsCaptor) : null;
    }

    @Override
    public void remove(RemoveRequest<UserIDAuth, PrivateResource> request) {
        // With an override present, the inherited link-then-version removal is not run at all.
        if (null == delegate) {
            super.remove(request);
            return;
        }

        delegate.remove(request);
    }

    /**
     * Stores the factory under the LatestRemoveImpl key. The cast succeeds for lookups made by
     * this class's constructor, which always passes an ArgumentsCaptor.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, LatestRemoveImpl<?>> ctorCaptor) {
        context.override(LatestRemoveImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Passes the constructor's three services to an override factory. Its private constructor
     * keeps creation inside this class.
     */
    public static class ArgumentsCaptor {

        private final LatestDFSVersion versionStrategy;

        private final RemoveFromPrivate removeFromPrivate;

        private final EncryptedLatestLinkService latestVersionLinkLocator;

        private ArgumentsCaptor(LatestDFSVersion versionStrategy, RemoveFromPrivate removeFromPrivate, EncryptedLatestLinkService latestVersionLinkLocator) {
            this.versionStrategy = versionStrategy;
            this.removeFromPrivate = removeFromPrivate;
            this.latestVersionLinkLocator = latestVersionLinkLocator;
        }

        public LatestDFSVersion getVersionStrategy() {
            return versionStrategy;
        }

        public RemoveFromPrivate getRemoveFromPrivate() {
            return removeFromPrivate;
        }

        public EncryptedLatestLinkService getLatestVersionLinkLocator() {
            return latestVersionLinkLocator;
        }
    }
}
