/*
 * Lets a registry supply a replacement for reading the latest document version. Construction
 * always builds the inherited reader from the strategy, private reader and link service. It then
 * offers these same three services to the registry, when one is given, and keeps any override in a
 * final field. Each read checks that field, uses the override if there is one, and otherwise reads
 * through the link as the superclass does.
 */
package de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ReadFromPrivate;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.InputStream;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link LatestReadImpl} delegate through {@link OverridesRegistry}.
 */
public class LatestReadImplRuntimeDelegatable<V extends LatestDFSVersion> extends LatestReadImpl<V> {

    /**
     * Null unless a registry was injected and returned an override for LatestReadImpl.
     */
    private final LatestReadImpl<V> delegate;

    @Inject
    public LatestReadImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            V versionStrategy,
            ReadFromPrivate readFromPrivate,
            EncryptedLatestLinkService latestVersionLinkLocator) {

        // Required first by Java, so the inherited reader exists even when an override takes over
        // every call.
        super(versionStrategy, readFromPrivate, latestVersionLinkLocator);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(versionStrategy, readFromPrivate, latestVersionLinkLocator);
        // This is the only lookup. Overrides added to the registry later do not affect this
        // instance.
        delegate = null != context ? context.findOverride(LatestReadImpl.class, argumentsCaptor) : null;
    }

    @Override
    public InputStream read(ReadRequest<UserIDAuth, PrivateResource> request) {
        // An override replaces the whole read, including following the link.
        if (null == delegate) {
            return super.read(request);
        }

        return delegate.read(request);
    }

    /**
     * Registers a factory keyed by LatestReadImpl. The registry's Object argument is cast back to
     * the captor that this class's constructor always passes.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, LatestReadImpl<?>> ctorCaptor) {
        context.override(LatestReadImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Exposes the constructor's services to an override factory. Only the enclosing class can
     * create it.
     */
    public static class ArgumentsCaptor {

        private final LatestDFSVersion versionStrategy;

        private final ReadFromPrivate readFromPrivate;

        private final EncryptedLatestLinkService latestVersionLinkLocator;

        private ArgumentsCaptor(LatestDFSVersion versionStrategy, ReadFromPrivate readFromPrivate, EncryptedLatestLinkService latestVersionLinkLocator) {
            this.versionStrategy = versionStrategy;
            this.readFromPrivate = readFromPrivate;
            this.latestVersionLinkLocator = latestVersionLinkLocator;
        }

        public LatestDFSVersion getVersionStrategy() {
            return versionStrategy;
        }

        public ReadFromPrivate getReadFromPrivate() {
            return readFromPrivate;
        }

        public EncryptedLatestLinkService getLatestVersionLinkLocator() {
            return latestVersionLinkLocator;
        }
    }
}
