/*
 * Builds a key store service whose every operation runs either its own inherited key store logic
 * or an override looked up once, at construction, from an optional overrides registry. The
 * constructor always initialises the superclass with the config and juggler and wraps those same
 * two values in an ArgumentsCaptor, which is passed to the registry so an override can be built
 * from them. Each public method then branches on the single delegate field. The static
 * overrideWith is how callers register an override, and it must run before construction, because
 * the lookup never happens again.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.encrypiton.impl.keystore;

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
	 * Null when no registry was injected; otherwise whatever the registry returned for
	 * KeyStoreServiceImpl. It is set only in the constructor and fixes, for this instance's whole
	 * life, which implementation serves every call.
	 */
	private final KeyStoreServiceImpl delegate;

    @Inject
	public KeyStoreServiceImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            KeyStoreConfig config,
            Juggler juggler
    ) {
        // The superclass is always initialised, even when a delegate will take over, so the
        // fallback path is ready whenever the delegate is null.
        super(config, juggler);
        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(config, juggler);
		// A null registry skips the lookup entirely, and the instance then behaves exactly like a
		// plain KeyStoreServiceImpl.
		delegate = context != null
		    ? context.findOverride(KeyStoreServiceImpl.class, argumentsCaptor)
		    : null;
    }

	/**
	 * Every method in this class follows the same rule: with no delegate it calls the inherited
	 * implementation; otherwise it passes the unchanged arguments to the delegate and returns its
	 * result.
	 */
	public KeyStore createKeyStore(KeyStoreAuth keyStoreAuth, KeyCreationConfig config) {
		if (null == delegate) {
			return super.createKeyStore(keyStoreAuth, config);
		}
		return delegate.createKeyStore(keyStoreAuth, config);
	}

	public KeyStore createKeyStore(KeyStoreAuth keyStoreAuth, KeyCreationConfig keyConfig, Map<KeyID, Optional<SecretKeyEntry>> secretKeys) {
		if (null == delegate) {
			return super.createKeyStore(keyStoreAuth, keyConfig, secretKeys);
		}
		return delegate.createKeyStore(keyStoreAuth, keyConfig, secretKeys);
	}

	public KeyStore updateKeyStoreReadKeyPassword(KeyStore current, KeyStoreAuth currentCredentials, KeyStoreAuth newCredentials) {
		if (null == delegate) {
			return super.updateKeyStoreReadKeyPassword(current, currentCredentials, newCredentials);
		}
		return delegate.updateKeyStoreReadKeyPassword(current, currentCredentials, newCredentials);
	}

	public List<PublicKeyIDWithPublicKey> getPublicKeys(KeyStoreAccess keyStoreAccess) {
		if (null == delegate) {
			return super.getPublicKeys(keyStoreAccess);
		}
		return delegate.getPublicKeys(keyStoreAccess);
	}

	public PrivateKey getPrivateKey(KeyStoreAccess keyStoreAccess, KeyID keyID) {
		if (null == delegate) {
			return super.getPrivateKey(keyStoreAccess, keyID);
		}
		return delegate.getPrivateKey(keyStoreAccess, keyID);
	}

	public SecretKeySpec getSecretKey(KeyStoreAccess keyStoreAccess, KeyID keyID) {
		if (null == delegate) {
			return super.getSecretKey(keyStoreAccess, keyID);
		}
		return delegate.getSecretKey(keyStoreAccess, keyID);
	}

	/**
	 * Void operations use if/else rather than an early return, so exactly one of the two
	 * implementations runs.
	 */
	public void addPasswordBasedSecretKey(KeyStoreAccess keyStoreAccess, String alias, char[] secret) {
		if (null == delegate) {
			super.addPasswordBasedSecretKey(keyStoreAccess, alias, secret);
		} else {
			delegate.addPasswordBasedSecretKey(keyStoreAccess, alias, secret);
		}
	}

	public void removeKey(KeyStoreAccess keyStoreAccess, String alias) {
		if (null == delegate) {
			super.removeKey(keyStoreAccess, alias);
		} else {
			delegate.removeKey(keyStoreAccess, alias);
		}
	}

	public byte[] serialize(KeyStore store, ReadStorePassword readStorePassword) {
		if (null == delegate) {
			return super.serialize(store, readStorePassword);
		}
		return delegate.serialize(store, readStorePassword);
	}

	public KeyStore deserialize(byte[] payload, ReadStorePassword readStorePassword) {
		if (null == delegate) {
			return super.deserialize(payload, readStorePassword);
		}
		return delegate.deserialize(payload, readStorePassword);
	}

    /**
     * Registers a factory that receives the captured constructor arguments and returns the
     * replacement. The registry hands them over untyped, so the lambda casts them back to
     * ArgumentsCaptor. Only instances constructed after this call see the override.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, KeyStoreServiceImpl> ctorCaptor) {
		context.override(KeyStoreServiceImpl.class, (args) -> ctorCaptor.apply((ArgumentsCaptor) args));
	}

	/**
	 * Carries the config and juggler given to the constructor so an override factory can build its
	 * replacement from the same dependencies. Its private constructor means only the enclosing
	 * class creates one.
	 */
	public static class ArgumentsCaptor {
	    private final KeyStoreConfig config;
		private final Juggler juggler;

		private ArgumentsCaptor(
				KeyStoreConfig config,
				Juggler juggler
		) {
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
