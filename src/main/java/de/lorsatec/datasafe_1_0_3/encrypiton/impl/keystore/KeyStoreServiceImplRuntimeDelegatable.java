/*
 * A KeyStoreServiceImpl subclass that can hand every call to a replacement implementation
 * registered in an OverridesRegistry. The constructor looks up the override once, passing an
 * ArgumentsCaptor that holds the same config and juggler, and stores the result. Each overridden
 * method then forwards to that replacement when it exists, and otherwise runs the inherited
 * behaviour. overrideWith registers the replacement, and it has to be called on the registry
 * before this class is constructed, because the lookup never happens again.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore;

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
import lombok.Getter;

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
     * Set once in the constructor. Null means every method falls through to the inherited
     * implementation.
     */
    private final KeyStoreServiceImpl delegate;

    @Inject
    public KeyStoreServiceImplRuntimeDelegatable(@Nullable OverridesRegistry context, KeyStoreConfig config, Juggler juggler) {
        // The base state is built first in any case, so the inherited path stays usable whether or
        // not an override is found.
        super(config, juggler);

        // Bundles the constructor arguments so an override function can build its replacement from
        // the same config and juggler.
        final ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(config, juggler);
        // With no registry, no lookup happens and the delegate stays null.
        this.delegate = (null != context)
                ? context.findOverride(KeyStoreServiceImpl.class, argumentsCaptor)
                : null;
    }

    @Override
    public KeyStore createKeyStore(KeyStoreAuth keyStoreAuth, KeyCreationConfig config) {
        // This null check repeats in every method below and decides, per call, between the
        // inherited code and the registered replacement.
        if (null == this.delegate) {
            return super.createKeyStore(keyStoreAuth, config);
        }

        return this.delegate.createKeyStore(keyStoreAuth, config);
    }

    @Override
    public KeyStore createKeyStore(KeyStoreAuth keyStoreAuth, KeyCreationConfig keyConfig, Map<KeyID, Optional<SecretKeyEntry>> secretKeys) {
        if (null == this.delegate) {
            return super.createKeyStore(keyStoreAuth, keyConfig, secretKeys);
        }

        return this.delegate.createKeyStore(keyStoreAuth, keyConfig, secretKeys);
    }

    @Override
    public KeyStore updateKeyStoreReadKeyPassword(KeyStore current, KeyStoreAuth currentCredentials, KeyStoreAuth newCredentials) {
        if (null == this.delegate) {
            return super.updateKeyStoreReadKeyPassword(current, currentCredentials, newCredentials);
        }

        return this.delegate.updateKeyStoreReadKeyPassword(current, currentCredentials, newCredentials);
    }

    @Override
    public List<PublicKeyIDWithPublicKey> getPublicKeys(KeyStoreAccess keyStoreAccess) {
        if (null == this.delegate) {
            return super.getPublicKeys(keyStoreAccess);
        }

        return this.delegate.getPublicKeys(keyStoreAccess);
    }

    @Override
    public PrivateKey getPrivateKey(KeyStoreAccess keyStoreAccess, KeyID keyID) {
        if (null == this.delegate) {
            return super.getPrivateKey(keyStoreAccess, keyID);
        }

        return this.delegate.getPrivateKey(keyStoreAccess, keyID);
    }

    @Override
    public SecretKeySpec getSecretKey(KeyStoreAccess keyStoreAccess, KeyID keyID) {
        if (null == this.delegate) {
            return super.getSecretKey(keyStoreAccess, keyID);
        }

        return this.delegate.getSecretKey(keyStoreAccess, keyID);
    }

    @Override
    public void addPasswordBasedSecretKey(KeyStoreAccess keyStoreAccess, String alias, char[] secret) {
        // Void methods branch with if/else instead of returning early, so exactly one of the two
        // implementations runs.
        if (null == this.delegate) {
            super.addPasswordBasedSecretKey(keyStoreAccess, alias, secret);
        } else {
            this.delegate.addPasswordBasedSecretKey(keyStoreAccess, alias, secret);
        }
    }

    @Override
    public void removeKey(KeyStoreAccess keyStoreAccess, String alias) {
        if (null == this.delegate) {
            super.removeKey(keyStoreAccess, alias);
        } else {
            this.delegate.removeKey(keyStoreAccess, alias);
        }
    }

    @Override
    public byte[] serialize(KeyStore store, ReadStorePassword readStorePassword) {
        if (null == this.delegate) {
            return super.serialize(store, readStorePassword);
        }

        return this.delegate.serialize(store, readStorePassword);
    }

    @Override
    public KeyStore deserialize(byte[] payload, ReadStorePassword readStorePassword) {
        if (null == this.delegate) {
            return super.deserialize(payload, readStorePassword);
        }

        return this.delegate.deserialize(payload, readStorePassword);
    }

    /**
     * Keys the function by KeyStoreServiceImpl.class, the same key the constructor looks up. The
     * cast to ArgumentsCaptor holds because that constructor always passes an ArgumentsCaptor to
     * findOverride.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, KeyStoreServiceImpl> ctorCaptor) {
        context.override(KeyStoreServiceImpl.class, (args) -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    @Getter
    public static class ArgumentsCaptor {
        private final KeyStoreConfig config;
        private final Juggler juggler;

        private ArgumentsCaptor(KeyStoreConfig config, Juggler juggler) {
            this.config = config;
            this.juggler = juggler;
        }
    }
}
