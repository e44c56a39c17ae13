/*
 * Lets a replacement for CMSDocumentReadService be plugged in at runtime. The constructor asks the
 * OverridesRegistry for an override and hands it the same dependencies the wrapper was injected
 * with. read then forwards to that override, or falls back to the inherited CMS implementation.
 * The lookup happens once, at construction, so an override must be registered with overrideWith
 * before the wrapper is built. One registered later does not affect wrappers that already exist.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.document;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.InputStream;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link CMSDocumentReadService} delegate through {@link OverridesRegistry}.
 */
public class CMSDocumentReadServiceRuntimeDelegatable extends CMSDocumentReadService {

    /**
     * Null when no registry was injected or the registry returned no override for
     * CMSDocumentReadService; in both cases the superclass reads.
     */
    private final CMSDocumentReadService delegate;

    @Inject
    public CMSDocumentReadServiceRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            StorageReadService readService,
            PrivateKeyService privateKeyService,
            CMSEncryptionService cms) {

        // The superclass is always fully built, so the fallback path works whether or not an
        // override is found.
        super(readService, privateKeyService, cms);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(readService, privateKeyService, cms);
        delegate = null != context ? context.findOverride(CMSDocumentReadService.class, argumentsCaptor) : null;
    }

    @Override
    public InputStream read(ReadRequest<UserIDAuth, AbsoluteLocation<PrivateResource>> request) {
        if (null == delegate) {
            return super.read(request);
        }

        return delegate.read(request);
    }

    /**
     * Registers a factory for CMSDocumentReadService. The registry hands it an untyped argument,
     * which is cast back to the ArgumentsCaptor made in the constructor, so the factory can build
     * its replacement from the wrapper's own storage, key and CMS services.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, CMSDocumentReadService> ctorCaptor) {
        context.override(CMSDocumentReadService.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Carries the constructor's dependencies to an override factory. Its constructor is private,
     * so only the wrapper creates instances.
     */
    public static class ArgumentsCaptor {

        private final StorageReadService readService;

        private final PrivateKeyService privateKeyService;

        private final CMSEncryptionService cms;

        private ArgumentsCaptor(StorageReadService readService, PrivateKeyService privateKeyService, CMSEncryptionService cms) {
            this.readService = readService;
            this.privateKeyService = privateKeyService;
            this.cms = cms;
        }

        public StorageReadService getReadService() {
            return readService;
        }

        public PrivateKeyService getPrivateKeyService() {
            return privateKeyService;
        }

        public CMSEncryptionService getCms() {
            return cms;
        }
    }
}
