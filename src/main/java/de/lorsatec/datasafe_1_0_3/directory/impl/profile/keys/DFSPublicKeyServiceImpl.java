/*
 * Loads another user's public keys in three steps. The public profile gives the location of the
 * key file, the access service turns it into a readable location, and the file's JSON is parsed
 * into key entries. Results go into the shared keystore cache's public-key map, so later calls for
 * the same user are served from it.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PublicKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;

import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.inject.Inject;

import lombok.SneakyThrows;

/**
 * Another user's public keys, read where their public profile publishes them, once per user.
 */
@RuntimeDelegate
public class DFSPublicKeyServiceImpl implements PublicKeyService {

    /**
     * Shared cache; its public-key map, keyed by user id, holds the parsed lists.
     */
    private final KeyStoreCache keystoreCache;
    private final BucketAccessService bucketAccessService;
    private final ProfileRetrievalService profiles;
    private final StorageReadService readService;
    private final GsonSerde serde;

    @Inject
    public DFSPublicKeyServiceImpl(KeyStoreCache keystoreCache, BucketAccessService bucketAccessService,
                                   ProfileRetrievalService profiles, StorageReadService readService, GsonSerde serde) {
        this.keystoreCache = keystoreCache;
        this.bucketAccessService = bucketAccessService;
        this.profiles = profiles;
        this.readService = readService;
        this.serde = serde;
    }

    @Override
    public List<PublicKeyIDWithPublicKey> publicKeys(UserID forUser) {
        // computeIfAbsent runs read only when the user has no entry; if read throws, no entry is
        // stored and the exception reaches the caller.
        return keystoreCache.getPublicKeys().computeIfAbsent(forUser, this::read);
    }

    /**
     * SneakyThrows lets the stream's IOException pass without a throws clause.
     */
    @SneakyThrows
    private List<PublicKeyIDWithPublicKey> read(UserID forUser) {
        try (InputStream is = readService.read(bucketAccessService.publicAccessFor(
                forUser, profiles.publicProfile(forUser).getPublicKeys().getResource()))) {
            // The whole file is read into memory as UTF-8 text. The anonymous TypeToken keeps the
            // list's element type, which erasure would otherwise drop.
            return serde.fromJson(new String(is.readAllBytes(), StandardCharsets.UTF_8),
                    new TypeToken<List<PublicKeyIDWithPublicKey>>() { }.getType());
        }
    }
}
