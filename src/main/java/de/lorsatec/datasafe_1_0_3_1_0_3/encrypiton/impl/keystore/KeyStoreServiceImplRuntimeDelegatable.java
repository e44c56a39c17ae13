/*
 * Wraps the key store service so each call can be redirected at runtime to a replacement looked up
 * in an OverridesRegistry. The constructor builds the parent from the given config and juggler,
 * then passes those same arguments to the registry, which may supply a replacement. That lookup
 * happens only once, so the choice is fixed for the object's whole life. Every overridden method
 * either runs the inherited code or forwards its arguments unchanged to the replacement.
 * overrideWith registers the function that builds the replacement, so it must be called on the
 * registry before this class is constructed.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.keystore;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyStoreAccess;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyStoreAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.SecretKeyEntry;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadStorePassword;
import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore.KeyStoreServiceImpl;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

public class KeyStoreServiceImplRuntimeDelegatable extends KeyStoreServiceImpl {
    /**
     * Replacement chosen once at construction, and null whenever the context was null. Because it
     * is final, registering an override later has no effect on an instance that already exists.
     */
    private final KeyStoreServiceImpl delegate;

    @Inject
    public KeyStoreServiceImplRuntimeDelegatable(@Nullable OverridesRegistry context, KeyStoreConfig config, Juggler juggler) {
        // The parent is always fully built, even when a delegate will take every call, because the
        // null-delegate path relies on the inherited state.
        super(config, juggler);

        // Bundles the constructor arguments so that an override function can build its replacement
        // from the same config and juggler.
        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(
                config,
                juggler
        );

        // A null context skips the lookup entirely, which leaves delegate null and keeps the
        // default behaviour.
        delegate = context != null ? context.findOverride(KeyStoreServiceImpl.class, argumentsCaptor) : null;
    }


    @Override
    public KeyStore createKeyStore(KeyStoreAuth keyStoreAuth, KeyCreationConfig config) {
        // Every method below uses this same check: with no delegate the parent's code runs,
        // otherwise the replacement's result is returned as is.
        if(null == delegate) {
            return super.createKeyStore(keyStoreAuth, config);
        }

        return delegate.createKeyStore(keyStoreAuth, config);
    }

    @Override
    public KeyStore createKeyStore(KeyStoreAuth keyStoreAuth, KeyCreationConfig keyConfig, Map<KeyID, Optional<SecretKeyEntry>> secretKeys) {
        if(null == delegate) {
            return super.createKeyStore(keyStoreAuth, keyConfig, secretKeys);
        }

        return delegate.createKeyStore(keyStoreAuth, keyConfig, secretKeys);
    }

    @Override
    public KeyStore updateKeyStoreReadKeyPassword(KeyStore current, KeyStoreAuth currentCredentials, KeyStoreAuth newCredentials) {
        if(null == delegate) {
            return super.updateKeyStoreReadKeyPassword(current, currentCredentials, newCredentials);
        }

        return delegate.updateKeyStoreReadKeyPassword(current, currentCredentials, newCredentials);
    }

    @Override
    public List<PublicKeyIDWithPublicKey> getPublicKeys(KeyStoreAccess keyStoreAccess) {
        if(null == delegate) {
            return super.getPublicKeys(keyStoreAccess);
        }

        return delegate.getPublicKeys(keyStoreAccess);
    }

    @Override
    public PrivateKey getPrivateKey(KeyStoreAccess keyStoreAccess, KeyID keyID) {
        if(null == delegate) {
            return super.getPrivateKey(keyStoreAccess, keyID);
        }

        return delegate.getPrivateKey(keyStoreAccess, keyID);
    }

    @Override
    public SecretKeySpec getSecretKey(KeyStoreAccess keyStoreAccess, KeyID keyID) {
        if(null == delegate) {
            return super.getSecretKey(keyStoreAccess, keyID);
        }

        return delegate.getSecretKey(keyStoreAccess, keyID);
    }

    @Override
    public void addPasswordBasedSecretKey(KeyStoreAccess keyStoreAccess, String alias, char[] secret) {
        // Void methods use if/else instead of an early return, but they choose the target the same
        // way.
        if(null == delegate) {
            super.addPasswordBasedSecretKey(keyStoreAccess, alias, secret);
        } else {
            delegate.addPasswordBasedSecretKey(keyStoreAccess, alias, secret);
        }
    }

    @Override
    public void removeKey(KeyStoreAccess keyStoreAccess, String alias) {
        if(null == delegate) {
            super.removeKey(keyStoreAccess, alias);
        } else {
            delegate.removeKey(keyStoreAccess, alias);
        }
    }

    @Override
    public byte[] serialize(KeyStore store, ReadStorePassword readStorePassword) {
        if(null == delegate) {
            return super.serialize(store, readStorePassword);
        }

        return delegate.serialize(store, readStorePassword);
    }

    @Override
    public KeyStore deserialize(byte[] payload, ReadStorePassword readStorePassword) {
        if(null == delegate) {
            return super.deserialize(payload, readStorePassword);
        }

        return delegate.deserialize(payload, readStorePassword);
    }

    /**
     * The constructor is private, so only this class creates captors, and override functions get
     * read-only access to the arguments.
     */
    public static class ArgumentsCaptor {
        private final KeyStoreConfig config;
        private final Juggler juggler;

        private ArgumentsCaptor(KeyStoreConfig config, Juggler juggler) {
            this.config = config;
            this.juggler = juggler;
        }

        public KeyStoreConfig getConfig() {
            return config;
        }

        public Juggler getJuggler() {
            return juggler;
        }
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, KeyStoreServiceImpl> ctorCaptor) {
        // The registry passes the arguments untyped, so the cast recovers the ArgumentsCaptor that
        // the constructor supplies under the same KeyStoreServiceImpl.class key.
        context.override(KeyStoreServiceImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }
}
