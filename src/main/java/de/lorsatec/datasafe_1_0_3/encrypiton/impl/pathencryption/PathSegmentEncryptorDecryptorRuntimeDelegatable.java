/*
 * Chooses at construction between the inherited AES-SIV segment encryption and a replacement
 * PathSegmentEncryptorDecryptor obtained from an OverridesRegistry. The same SivMode goes to the
 * superclass and, wrapped in an ArgumentsCaptor, to the registry lookup. encrypt and decrypt then
 * forward to the replacement if one was found, and otherwise to super, with the arguments
 * unchanged. An override must be registered through overrideWith before this class is constructed.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.pathencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.AuthPathEncryptionSecretKey;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.cryptomator.siv.SivMode;

/**
 * Wrapper to delegate construction of {@link PathSegmentEncryptorDecryptor} delegate through {@link OverridesRegistry}.
 */
public class PathSegmentEncryptorDecryptorRuntimeDelegatable extends PathSegmentEncryptorDecryptor {

    /**
     * Null when no registry was given. It is final, so registrations made later do not reach this
     * instance.
     */
    private final PathSegmentEncryptorDecryptor delegate;

    @Inject
    public PathSegmentEncryptorDecryptorRuntimeDelegatable(@Nullable OverridesRegistry context, SivMode sivMode) {
        super(sivMode);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(sivMode);
        delegate = null != context ? context.findOverride(PathSegmentEncryptorDecryptor.class, argumentsCaptor) : null;
    }

    @Override
    public byte[] encrypt(AuthPathEncryptionSecretKey secretKey, byte[] plaintext, byte[] additionalData) {
        if (null == delegate) {
            return super.encrypt(secretKey, plaintext, additionalData);
        }

        return delegate.encrypt(secretKey, plaintext, additionalData);
    }

    @Override
    public byte[] decrypt(AuthPathEncryptionSecretKey secretKey, byte[] ciphertext, byte[] additionalData) {
        if (null == delegate) {
            // The key, ciphertext and additional data reach the inherited decrypt untouched, so
            // its authentication check sees exactly what the caller passed.
            return super.decrypt(secretKey, ciphertext, additionalData);
        }

        return delegate.decrypt(secretKey, ciphertext, additionalData);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, PathSegmentEncryptorDecryptor> ctorCaptor) {
        // The cast is sound because this key is only looked up with this class's captor.
        context.override(PathSegmentEncryptorDecryptor.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    public static class ArgumentsCaptor {

        private final SivMode sivMode;

        private ArgumentsCaptor(SivMode sivMode) {
            this.sivMode = sivMode;
        }

        public SivMode getSivMode() {
            return sivMode;
        }
    }
}
