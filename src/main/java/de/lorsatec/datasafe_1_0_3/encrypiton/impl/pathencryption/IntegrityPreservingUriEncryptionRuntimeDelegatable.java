/*
 * Lets a replacement for IntegrityPreservingUriEncryption be plugged in at runtime. The
 * constructor looks up an override in the OverridesRegistry once, passing the injected
 * PathEncryptorDecryptor through an ArgumentsCaptor. encrypt and decrypt then forward to that
 * override if one was found, or else to the inherited segment-wise implementation. An override
 * must therefore be registered with overrideWith before the wrapper is constructed.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.pathencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.AuthPathEncryptionSecretKey;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption.PathEncryptorDecryptor;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link IntegrityPreservingUriEncryption} delegate through {@link OverridesRegistry}.
 */
public class IntegrityPreservingUriEncryptionRuntimeDelegatable extends IntegrityPreservingUriEncryption {

    /**
     * Null when the registry is absent or returned no override for
     * IntegrityPreservingUriEncryption; then the superclass does the work.
     */
    private final IntegrityPreservingUriEncryption delegate;

    @Inject
    public IntegrityPreservingUriEncryptionRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            PathEncryptorDecryptor pathEncryptorDecryptor) {

        super(pathEncryptorDecryptor);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(pathEncryptorDecryptor);
        delegate = null != context ? context.findOverride(IntegrityPreservingUriEncryption.class, argumentsCaptor) : null;
    }

    @Override
    public Uri encrypt(AuthPathEncryptionSecretKey pathEncryptionSecretKey, Uri path) {
        if (null == delegate) {
            return super.encrypt(pathEncryptionSecretKey, path);
        }

        return delegate.encrypt(pathEncryptionSecretKey, path);
    }

    @Override
    public Uri decrypt(AuthPathEncryptionSecretKey pathEncryptionSecretKey, Uri path) {
        // Decryption follows the same choice as encryption, so a path is always decrypted by the
        // implementation that encrypted it within one wrapper.
        if (null == delegate) {
            return super.decrypt(pathEncryptionSecretKey, path);
        }

        return delegate.decrypt(pathEncryptionSecretKey, path);
    }

    /**
     * Registers a factory for IntegrityPreservingUriEncryption; the untyped registry argument is
     * cast back to the ArgumentsCaptor holding the wrapper's PathEncryptorDecryptor.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, IntegrityPreservingUriEncryption> ctorCaptor) {
        context.override(IntegrityPreservingUriEncryption.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Carries the PathEncryptorDecryptor to an override factory; only the wrapper creates
     * instances.
     */
    public static class ArgumentsCaptor {

        private final PathEncryptorDecryptor pathEncryptorDecryptor;

        private ArgumentsCaptor(PathEncryptorDecryptor pathEncryptorDecryptor) {
            this.pathEncryptorDecryptor = pathEncryptorDecryptor;
        }

        public PathEncryptorDecryptor getPathEncryptorDecryptor() {
            return pathEncryptorDecryptor;
        }
    }
}
