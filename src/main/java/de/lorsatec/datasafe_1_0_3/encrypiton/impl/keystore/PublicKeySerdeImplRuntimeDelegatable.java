/*
 * Lets a replacement for PublicKeySerdeImpl be plugged in at runtime. The constructor asks the
 * OverridesRegistry for an override once, and readPubKey and writePubKey forward to it if one was
 * found, or else to the inherited implementation. The superclass takes no dependencies, so the
 * captor handed to an override factory carries nothing.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore;

import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;

import java.security.PublicKey;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link PublicKeySerdeImpl} delegate through {@link OverridesRegistry}.
 */
public class PublicKeySerdeImplRuntimeDelegatable extends PublicKeySerdeImpl {

    /**
     * Null when no registry was injected or it holds no override for PublicKeySerdeImpl.
     */
    private final PublicKeySerdeImpl delegate;

    @Inject
    public PublicKeySerdeImplRuntimeDelegatable(@Nullable OverridesRegistry context) {
        super();

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor();
        delegate = null != context ? context.findOverride(PublicKeySerdeImpl.class, argumentsCaptor) : null;
    }

    @Override
    public PublicKey readPubKey(String encoded) {
        if (null == delegate) {
            return super.readPubKey(encoded);
        }

        return delegate.readPubKey(encoded);
    }

    @Override
    public String writePubKey(PublicKey publicKey) {
        if (null == delegate) {
            return super.writePubKey(publicKey);
        }

        return delegate.writePubKey(publicKey);
    }

    /**
     * The untyped registry argument is cast back to the empty ArgumentsCaptor made in the
     * constructor.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, PublicKeySerdeImpl> ctorCaptor) {
        context.override(PublicKeySerdeImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Has no fields, because PublicKeySerdeImpl is built without arguments; only the wrapper can
     * create one.
     */
    public static class ArgumentsCaptor {

        private ArgumentsCaptor() {
        }
    }
}
