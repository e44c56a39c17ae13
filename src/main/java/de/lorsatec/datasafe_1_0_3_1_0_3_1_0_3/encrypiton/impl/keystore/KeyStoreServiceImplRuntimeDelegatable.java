/*
 * Wraps KeyStoreServiceImpl so that every public keystore operation either runs the inherited
 * implementation or is forwarded to a replacement instance. The replacement is looked up only
 * once, in the constructor, from an OverridesRegistry. The constructor hands the registry an
 * ArgumentsCaptor that holds the same config and juggler given to super, so a registered override
 * can build its replacement from them. overrideWith registers such a builder, and it must run on
 * the registry before this class is constructed, because no later lookup happens.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.keystore;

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
     * Assigned only in the constructor. Null when no registry was given or the lookup returned
     * null, and every method then falls back to the inherited code.
     */
    private final KeyStoreServiceImpl delegate;

    @Inject
    public KeyStoreServiceImplRuntimeDelegatable(@Nullable OverridesRegistry context, KeyStoreConfig config, Juggler juggler) {
        // Java requires the parent to be built first, so the parent instance always exists even
        // when all calls go to the delegate.
        super(config, juggler);

        // Carries exactly the arguments passed to super, so an override sees the same config and
        // juggler as the default implementation.
        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(config, juggler);
        delegate = context != null
                ? context.findOverride(KeyStoreServiceImpl.class, argumentsCaptor)
                : null;
    }

    @Override
    public KeyStore createKeyStore(KeyStoreAuth keyStoreAuth, KeyCreationConfig config) {
        // Every override uses the same check: a null delegate runs the parent method, and anything
        // else sends the unchanged arguments to the delegate and returns its result.
        if (null == delegate) {
            return super.createKeyStore(keyStoreAuth, config);
        }
        return delegate.createKeyStore(keyStoreAuth, config);
    }

    @Override
    public KeyStore createKeyStore(KeyStoreAuth keyStoreAuth, KeyCreationConfig keyConfig, Map<KeyID, Optional<SecretKeyEntry>> secretKeys) {
        if (null == delegate) {
            return super.createKeyStore(keyStoreAuth, keyConfig, secretKeys);
        }
        return delegate.createKeyStore(keyStoreAuth, keyConfig, secretKeys);
    }

    @Override
    public KeyStore updateKeyStoreReadKeyPassword(KeyStore current, KeyStoreAuth currentCredentials, KeyStoreAuth newCredentials) {
        if (null == delegate) {
            return super.updateKeyStoreReadKeyPassword(current, currentCredentials, newCredentials);
        }
        return delegate.updateKeyStoreReadKeyPassword(current, currentCredentials, newCredentials);
    }

    @Override
    public List<PublicKeyIDWithPublicKey> getPublicKeys(KeyStoreAccess keyStoreAccess) {
        if (null == delegate) {
            return super.getPublicKeys(keyStoreAccess);
        }
        return delegate.getPublicKeys(keyStoreAccess);
    }

    @Override
    public PrivateKey getPrivateKey(KeyStoreAccess keyStoreAccess, KeyID keyID) {
        if (null == delegate) {
            return super.getPrivateKey(keyStoreAccess, keyID);
        }
        return delegate.getPrivateKey(keyStoreAccess, keyID);
    }

    @Override
    public SecretKeySpec getSecretKey(KeyStoreAccess keyStoreAccess, KeyID keyID) {
        if (null == delegate) {
            return super.getSecretKey(keyStoreAccess, keyID);
        }
        return delegate.getSecretKey(keyStoreAccess, keyID);
    }

    @Override
    public void addPasswordBasedSecretKey(KeyStoreAccess keyStoreAccess, String alias, char[] secret) {
        // Void methods use if/else instead of an early return, so exactly one of the two
        // implementations runs.
        if (null == delegate) {
            super.addPasswordBasedSecretKey(keyStoreAccess, alias, secret);
        } else {
            delegate.addPasswordBasedSecretKey(keyStoreAccess, alias, secret);
        }
    }

    @Override
    public void removeKey(KeyStoreAccess keyStoreAccess, String alias) {
        if (null == delegate) {
            super.removeKey(keyStoreAccess, alias);
        } else {
            delegate.removeKey(keyStoreAccess, alias);
        }
    }

    @Override
    public byte[] serialize(KeyStore store, ReadStorePassword readStorePassword) {
        if (null == delegate) {
            return super.serialize(store, readStorePassword);
        }
        return delegate.serialize(store, readStorePassword);
    }

    @Override
    public KeyStore deserialize(byte[] payload, ReadStorePassword readStorePassword) {
        if (null == delegate) {
            return super.deserialize(payload, readStorePassword );
        }
        return delegate.deserialize(payload, readStorePassword);
    }
    
    /**
     * The lambda casts the registry's argument back to ArgumentsCaptor. This holds because the
     * constructor always passes an ArgumentsCaptor to findOverride. A lookup made with any other
     * argument type would throw ClassCastException.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, KeyStoreServiceImpl> ctorCaptor) {
        context.override(KeyStoreServiceImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }
    
    /**
     * Its private constructor means only the enclosing class creates it, so override builders
     * receive it only through the lookup and can read but not change the captured arguments.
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
}
