/*
 * Manages the user's storage-credentials keystore. It starts empty and gains one password-based
 * secret per storage id, holding that storage's credentials as JSON. Reads go through keystore(),
 * which loads from storage into the shared cache only on a miss. Every change is written to the
 * location named by the private profile and then recached through writeAndCache. invalidateCache
 * drops the cached copy so that the next call reloads from storage.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.api.types.StorageCredentials;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyID;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * The storage keystore that the user's private profile names: each storage's credentials are kept
 * as a password-based secret under the storage's id.
 */
@RuntimeDelegate
public class StorageKeyStoreOperationsImpl implements StorageKeyStoreOperations {

    private final GsonSerde gson;
    private final KeyStoreService keyStoreService;
    private final GenericKeystoreOperations genericOper;
    private final ProfileRetrievalService profile;
    private final BucketAccessService access;
    private final KeyStoreCache keystoreCache;

    @Inject
    public StorageKeyStoreOperationsImpl(GsonSerde gson, KeyStoreService keyStoreService,
                                         GenericKeystoreOperations genericOper, ProfileRetrievalService profile,
                                         BucketAccessService access, KeyStoreCache keystoreCache) {
        this.gson = gson;
        this.keyStoreService = keyStoreService;
        this.genericOper = genericOper;
        this.profile = profile;
        this.access = access;
        this.keystoreCache = keystoreCache;
    }

    @Override
    public void createAndWriteKeystore(UserIDAuth forUser) {
        writeAndCache(forUser, genericOper.createEmptyKeystore(forUser));
    }

    @Override
    public Set<StorageIdentifier> readAliases(UserIDAuth forUser) {
        // Each alias becomes a StorageIdentifier, the same id that addStorageCredentials uses as
        // the alias.
        return genericOper.readAliases(keystore(forUser)).stream()
                .map(StorageIdentifier::new)
                .collect(Collectors.toSet());
    }

    @Override
    public StorageCredentials getStorageCredentials(UserIDAuth forUser, StorageIdentifier storageId) {
        // The secret's encoded bytes are read as UTF-8 JSON, matching the JSON text that
        // addStorageCredentials stores as the password. The lookup uses the storage id unchanged
        // as the KeyID.
        byte[] secret = keyStoreService.getSecretKey(
                genericOper.access(keystore(forUser), forUser), new KeyID(storageId.getId())).getEncoded();
        return gson.fromJson(new String(secret, StandardCharsets.UTF_8), StorageCredentials.class);
    }

    @Override
    public void addStorageCredentials(UserIDAuth forUser, StorageIdentifier storageId,
                                      StorageCredentials credentials) {
        KeyStore keystore = keystore(forUser);
        // The change is made on the keystore object obtained above, which is then written and
        // cached again. If the write fails, that object already holds the change.
        keyStoreService.addPasswordBasedSecretKey(
                genericOper.access(keystore, forUser), storageId.getId(), gson.toJson(credentials).toCharArray());
        writeAndCache(forUser, keystore);
    }

    @Override
    public void removeStorageCredentials(UserIDAuth forUser, StorageIdentifier storageId) {
        KeyStore keystore = keystore(forUser);
        // Same in-place change and write as when adding. The id given must match the alias used
        // when the credentials were added.
        keyStoreService.removeKey(genericOper.access(keystore, forUser), storageId.getId());
        writeAndCache(forUser, keystore);
    }

    @Override
    public void updateReadKeyPassword(UserIDAuth forUser, ReadKeyPassword newPassword) {
        // The keystore returned for the new password replaces the cached one. Later calls must
        // carry the new password, because access to the secrets is derived from the UserIDAuth.
        writeAndCache(forUser, genericOper.updateReadKeyPassword(keystore(forUser), forUser, newPassword));
    }

    @Override
    public void invalidateCache(UserIDAuth forUser) {
        // Only the storage-access cache entry is dropped. The document keystore cache is left
        // alone.
        keystoreCache.getStorageAccess().remove(forUser.getUserID());
    }

    private KeyStore keystore(UserIDAuth forUser) {
        // Keyed by user id only, so the credentials in forUser matter on a miss, when they derive
        // the store password used for reading.
        return keystoreCache.getStorageAccess().computeIfAbsent(
                forUser.getUserID(), id -> genericOper.readKeyStore(forUser, location(forUser)));
    }

    private void writeAndCache(UserIDAuth forUser, KeyStore keystore) {
        genericOper.writeKeystore(forUser, location(forUser), keystore);
        keystoreCache.getStorageAccess().put(forUser.getUserID(), keystore);
    }

    private AbsoluteLocation<PrivateResource> location(UserIDAuth forUser) {
        // Resolved from the private profile on each load and write, so the profile must be
        // registered before this keystore is created.
        return access.privateAccessFor(
                forUser, profile.privateProfile(forUser).getStorageCredentialsKeystore().getResource());
    }
}
