/*
 * Lets a registry replace how new document versions are written and linked. The constructor always
 * builds the inherited writer from the strategy, encoder, resource resolver, private writer and
 * link service. It then hands those same five services to the registry, if one was injected, and
 * keeps any override returned. write uses the override when present. Otherwise it falls back to
 * writing a fresh version whose link is updated on close, as the superclass does. Register
 * overrides with overrideWith before this object is created.
 */
package de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.VersionEncoderDecoder;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.WriteToPrivate;
import de.lorsatec.datasafe_1_0_3.types.api.actions.WriteRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.OutputStream;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link LatestWriteImpl} delegate through {@link OverridesRegistry}.
 */
public class LatestWriteImplRuntimeDelegatable<V extends LatestDFSVersion> extends LatestWriteImpl<V> {

    /**
     * Null when no registry was injected or no override was found. It is fixed for the life of the
     * instance.
     */
    private final LatestWriteImpl<V> delegate;

    @Inject
    public LatestWriteImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            V strategy,
            VersionEncoderDecoder encoder,
            EncryptedResourceResolver encryptedResourceResolver,
            WriteToPrivate writeToPrivate,
            EncryptedLatestLinkService latestVersionLinkLocator) {

        // Java requires this call first, so the inherited writer is built even when every write
        // will go to an override.
        super(strategy, encoder, encryptedResourceResolver, writeToPrivate, latestVersionLinkLocator);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(strategy, encoder, encryptedResourceResolver, writeToPrivate, latestVersionLinkLocator);
        // The registry is consulted once, here. Its answer decides every later write of this
        // instance.
        delegate = null != context ? context.findOverride(LatestWriteImpl.class, argumentsCaptor) : null;
    }

    @Override
    public OutputStream write(WriteRequest<UserIDAuth, PrivateResource> request) {
        // With an override, the returned stream is the override's own. The link-on-close behaviour
        // applies only if the override provides it.
        if (null == delegate) {
            return super.write(request);
        }

        return delegate.write(request);
    }

    /**
     * Registers a factory under the LatestWriteImpl key. The registry's Object argument is cast
     * back to ArgumentsCaptor, which this class's constructor always supplies.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, LatestWriteImpl<?>> ctorCaptor) {
        context.override(LatestWriteImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Bundles the five constructor services for an override factory. Only the enclosing class can
     * build one, through the private constructor.
     */
    public static class ArgumentsCaptor {

        private final LatestDFSVersion strategy;

        private final VersionEncoderDecoder encoder;

        private final EncryptedResourceResolver encryptedResourceResolver;

        private final WriteToPrivate writeToPrivate;

        private final EncryptedLatestLinkService latestVersionLinkLocator;

        private ArgumentsCaptor(LatestDFSVersion strategy, VersionEncoderDecoder encoder, EncryptedResourceResolver encryptedResourceResolver, WriteToPrivate writeToPrivate, EncryptedLatestLinkService latestVersionLinkLocator) {
            this.strategy = strategy;
            this.encoder = encoder;
            this.encryptedResourceResolver = encryptedResourceResolver;
            this.writeToPrivate = writeToPrivate;
            this.latestVersionLinkLocator = latestVersionLinkLocator;
        }

        public LatestDFSVersion getStrategy() {
            return strategy;
        }

        public VersionEncoderDecoder getEncoder() {
            return encoder;
        }

        public EncryptedResourceResolver getEncryptedResourceResolver() {
            return encryptedResourceResolver;
        }

        public WriteToPrivate getWriteToPrivate() {
            return writeToPrivate;
        }

        public EncryptedLatestLinkService getLatestVersionLinkLocator() {
            return latestVersionLinkLocator;
        }
    }
}
