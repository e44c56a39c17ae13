/*
 * Manages the user's document keystore through GenericKeystoreOperations, keeping one keystore per
 * user id in the shared keystore cache. Reads go through keystore(), which loads from storage only
 * on a cache miss. Every change goes through writeAndCache, which stores the keystore at the
 * location named by the private profile and then replaces the cached copy. That location is
 * resolved afresh from the private profile on each load or write, so the private profile has to
 * exist first.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;

import java.security.Key;
import java.security.KeyStore;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * The document keystore that the user's private profile names, cached per user.
 */
public class DocumentKeyStoreOperationsImpl implements DocumentKeyStoreOperations {

    private final GenericKeystoreOperations genericOper;
    private final ProfileRetrievalService profile;
    private final BucketAccessService access;
    private final KeyStoreCache keystoreCache;

    @Inject
    public DocumentKeyStoreOperationsImpl(GenericKeystoreOperations genericOper, ProfileRetrievalService profile,
                                          BucketAccessService access, KeyStoreCache keystoreCache) {
        this.genericOper = genericOper;
        this.profile = profile;
        this.access = access;
        this.keystoreCache = keystoreCache;
    }

    @Override
    public List<PublicKeyIDWithPublicKey> createAndWriteKeyStore(UserIDAuth forUser) {
        KeyStore keystore = genericOper.createDocumentKeystore(forUser);
        writeAndCache(forUser, keystore);
        // Computing the public keys also records them in the public-key cache under the user's id,
        // replacing any earlier list for that user.
        return genericOper.publicKeys(forUser, keystore);
    }

    @Override
    public Set<String> readAliases(UserIDAuth forUser) {
        return genericOper.readAliases(keystore(forUser));
    }

    @Override
    public Key getKey(UserIDAuth forUser, String alias) {
        return genericOper.getKey(keystore(forUser), forUser, alias);
    }

    @Override
    public void updateReadKeyPassword(UserIDAuth forUser, ReadKeyPassword newPassword) {
        writeAndCache(forUser, genericOper.updateReadKeyPassword(keystore(forUser), forUser, newPassword));
    }

    private KeyStore keystore(UserIDAuth forUser) {
        // Keyed by user id alone, so once a keystore is cached it is reused whatever password a
        // later UserIDAuth carries. The user's credentials matter only on the first load, and in
        // getKey, where the read-key password opens the entry.
        return keystoreCache.getKeystore().computeIfAbsent(
                forUser.getUserID(), id -> genericOper.readKeyStore(forUser, location(forUser)));
    }

    private void writeAndCache(UserIDAuth forUser, KeyStore keystore) {
        // Writing before caching means a failed write leaves the previously cached keystore in
        // place.
        genericOper.writeKeystore(forUser, location(forUser), keystore);
        keystoreCache.getKeystore().put(forUser.getUserID(), keystore);
    }

    private AbsoluteLocation<PrivateResource> location(UserIDAuth forUser) {
        return access.privateAccessFor(forUser, profile.privateProfile(forUser).getKeystore().getResource());
    }
}
