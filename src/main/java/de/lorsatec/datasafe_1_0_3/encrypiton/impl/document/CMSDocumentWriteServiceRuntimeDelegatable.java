/*
 * Lets a replacement for CMSDocumentWriteService be plugged in at runtime. The constructor looks
 * up an override in the OverridesRegistry, passing the injected storage and CMS services through
 * an ArgumentsCaptor. Both write methods then forward to that override if one was found, and
 * otherwise to the inherited CMS implementation. The override is looked up only at construction,
 * so it must be registered with overrideWith before the wrapper is built.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.document;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.SecretKeyIDWithKey;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;

import java.io.OutputStream;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link CMSDocumentWriteService} delegate through {@link OverridesRegistry}.
 */
public class CMSDocumentWriteServiceRuntimeDelegatable extends CMSDocumentWriteService {

    /**
     * Null when the registry is absent or holds no override for CMSDocumentWriteService; then the
     * superclass writes.
     */
    private final CMSDocumentWriteService delegate;

    @Inject
    public CMSDocumentWriteServiceRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            StorageWriteService writeService,
            CMSEncryptionService cms) {

        super(writeService, cms);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(writeService, cms);
        delegate = null != context ? context.findOverride(CMSDocumentWriteService.class, argumentsCaptor) : null;
    }

    @Override
    public OutputStream write(Map<PublicKeyIDWithPublicKey, AbsoluteLocation<PublicResource>> recipientsWithInbox) {
        if (null == delegate) {
            return super.write(recipientsWithInbox);
        }

        return delegate.write(recipientsWithInbox);
    }

    @Override
    public OutputStream write(AbsoluteLocation<PrivateResource> location, SecretKeyIDWithKey secretKey) {
        // Both write methods use the same delegate, so an override replaces recipient writing and
        // secret-key writing together.
        if (null == delegate) {
            return super.write(location, secretKey);
        }

        return delegate.write(location, secretKey);
    }

    /**
     * The registry passes the captor as an untyped argument; the cast restores the ArgumentsCaptor
     * built in the constructor, so the factory sees the wrapper's own dependencies.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, CMSDocumentWriteService> ctorCaptor) {
        context.override(CMSDocumentWriteService.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Holds the dependencies for an override factory; only the wrapper can create one, through the
     * private constructor.
     */
    public static class ArgumentsCaptor {

        private final StorageWriteService writeService;

        private final CMSEncryptionService cms;

        private ArgumentsCaptor(StorageWriteService writeService, CMSEncryptionService cms) {
            this.writeService = writeService;
            this.cms = cms;
        }

        public StorageWriteService getWriteService() {
            return writeService;
        }

        public CMSEncryptionService getCms() {
            return cms;
        }
    }
}
