/*
 * Loads a user's public and private profiles as UTF-8 JSON from the locations DFSConfig gives, and
 * memoizes them in the shared UserProfileCache keyed by UserID. The two profile getters read
 * storage only when the cache has no entry for the id. userExists instead checks the public
 * profile location directly and never touches the cache. ProfileStoreService fills the same cache
 * on registration, and ProfileRemovalServiceImpl evicts from it.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.exceptions.UserNotFoundException;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.UserProfileCache;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import lombok.SneakyThrows;

/**
 * Reads a user's profiles where the config locates them, once per user.
 */
@RuntimeDelegate
public class ProfileRetrievalServiceImpl implements ProfileRetrievalService {

    private final DFSConfig dfsConfig;
    private final StorageReadService readService;
    private final StorageCheckService checkService;
    private final BucketAccessService access;
    private final GsonSerde serde;
    private final UserProfileCache userProfileCache;

    @Inject
    public ProfileRetrievalServiceImpl(DFSConfig dfsConfig, StorageReadService readService,
                                       StorageCheckService checkService, BucketAccessService access, GsonSerde serde,
                                       UserProfileCache userProfileCache) {
        this.dfsConfig = dfsConfig;
        this.readService = readService;
        this.checkService = checkService;
        this.access = access;
        this.serde = serde;
        this.userProfileCache = userProfileCache;
    }

    @Override
    public UserPublicProfile publicProfile(UserID ofUser) {
        // On a cache hit the stored profile is returned without any storage access. On a miss,
        // read runs and its result is stored, and a UserNotFoundException from read reaches the
        // caller.
        return userProfileCache.getPublicProfile().computeIfAbsent(ofUser, id -> read(
                access.publicAccessFor(id, dfsConfig.locatePublicProfile(id).getResource()),
                UserPublicProfile.class));
    }

    @Override
    public UserPrivateProfile privateProfile(UserIDAuth ofUser) {
        // The cache is keyed by UserID alone. Once a private profile is cached, later calls for
        // the same id return it without reading storage through the credentials they pass.
        return userProfileCache.getPrivateProfile().computeIfAbsent(ofUser.getUserID(), id -> read(
                access.privateAccessFor(ofUser, dfsConfig.locatePrivateProfile(id).getResource()),
                UserPrivateProfile.class));
    }

    @Override
    public boolean userExists(UserID ofUser) {
        return checkService.objectExists(
                access.publicAccessFor(ofUser, dfsConfig.locatePublicProfile(ofUser).getResource()));
    }

    /**
     * SneakyThrows lets IO exceptions from reading or closing the stream escape unchecked.
     */
    @SneakyThrows
    private <T> T read(AbsoluteLocation<?> location, Class<T> type) {
        // Checked first, so a missing profile yields a UserNotFoundException naming the location
        // rather than whatever the read service would do.
        if (!checkService.objectExists(location)) {
            throw new UserNotFoundException("No profile at " + location.location());
        }
        try (InputStream is = readService.read(location)) {
            // All bytes are decoded as UTF-8, the charset ProfileStoreService writes with.
            return serde.fromJson(new String(is.readAllBytes(), StandardCharsets.UTF_8), type);
        }
    }
}
