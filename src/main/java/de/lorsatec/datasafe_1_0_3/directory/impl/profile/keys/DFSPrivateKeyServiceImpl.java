/*
 * Finds a user's secret keys by alias prefix in their document keystore and loads them through
 * DocumentKeyStoreOperations. Each lookup reads the alias set first, then fetches only the chosen
 * key. Access is validated by loading the document key, so a missing alias or a key that cannot be
 * read fails the check.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.AuthPathEncryptionSecretKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.SecretKeyIDWithKey;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;

import java.security.Key;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.crypto.SecretKey;
import javax.inject.Inject;

/**
 * A user's keys from their document keystore; each is opened with the user's read-key password.
 */
@RuntimeDelegate
public class DFSPrivateKeyServiceImpl implements PrivateKeyService {

    private final DocumentKeyStoreOperations keyStoreOper;

    @Inject
    public DFSPrivateKeyServiceImpl(DocumentKeyStoreOperations keyStoreOper) {
        this.keyStoreOper = keyStoreOper;
    }

    /**
     * Fails unless the user's read-key password opens their document key.
     */
    @Override
    public void validateUserHasAccessOrThrow(UserIDAuth forUser) {
        // The key itself is discarded; only a thrown exception matters.
        documentEncryptionSecretKey(forUser);
    }

    @Override
    public AuthPathEncryptionSecretKey pathEncryptionSecretKey(UserIDAuth forUser) {
        // Read once and shared by both prefix lookups.
        Set<String> aliases = keyStoreOper.readAliases(forUser);
        return new AuthPathEncryptionSecretKey(
                keyByPrefix(forUser, aliases, KeyStoreService.PATH_KEY_ID_PREFIX),
                keyByPrefix(forUser, aliases, KeyStoreService.PATH_KEY_ID_PREFIX_CTR));
    }

    @Override
    public SecretKeyIDWithKey documentEncryptionSecretKey(UserIDAuth forUser) {
        return keyByPrefix(forUser, KeyStoreService.DOCUMENT_KEY_ID_PREFIX);
    }

    /**
     * @return the keys among keyIds that the user's keystore holds.
     */
    @Override
    public Map<String, Key> keysByIds(UserIDAuth forUser, Set<String> keyIds) {
        Set<String> aliases = keyStoreOper.readAliases(forUser);
        // Ids the keystore lacks are dropped rather than failing, so an empty or unmatched set
        // gives an empty map. Because keyIds is a set, toMap never meets duplicate keys.
        return keyIds.stream()
                .filter(aliases::contains)
                .collect(Collectors.toMap(Function.identity(), id -> keyStoreOper.getKey(forUser, id)));
    }

    public SecretKeyIDWithKey keyByPrefix(UserIDAuth forUser, String prefix) {
        return keyByPrefix(forUser, keyStoreOper.readAliases(forUser), prefix);
    }

    public SecretKeyIDWithKey keyByPrefix(UserIDAuth forUser, Collection<String> aliases, String prefix) {
        // The prefix must be followed by an underscore: with prefix ABC, ABC_7 qualifies but
        // ABCD_7 does not. When several aliases qualify, the first in the collection's iteration
        // order is taken. When none qualifies, IllegalArgumentException is thrown naming the user
        // id.
        String alias = aliases.stream()
                .filter(it -> it.startsWith(prefix + "_"))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No key " + prefix + " for " + forUser.getUserID()));
        // The cast needs a secret key under the alias; any other kind of key throws
        // ClassCastException.
        return new SecretKeyIDWithKey(new KeyID(alias), (SecretKey) keyStoreOper.getKey(forUser, alias));
    }
}
