/*
 * Serializes a user's public or private profile to JSON, writes it as UTF-8 at the location
 * DFSConfig gives through public or private access, and then puts it in the shared
 * UserProfileCache. Later retrievals for that id are then served from memory.
 * ProfileRetrievalServiceImpl reads back what this class writes.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.UserProfileCache;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import lombok.SneakyThrows;

/**
 * Writes a user's profiles where the config locates them, and keeps them in the profile cache.
 */
@RuntimeDelegate
public class ProfileStoreService {

    private final GsonSerde serde;
    private final UserProfileCache profileCache;
    private final DFSConfig dfsConfig;
    private final BucketAccessService access;
    private final StorageWriteService writeService;

    @Inject
    public ProfileStoreService(GsonSerde serde, UserProfileCache profileCache, DFSConfig dfsConfig,
                               BucketAccessService access, StorageWriteService writeService) {
        this.serde = serde;
        this.profileCache = profileCache;
        this.dfsConfig = dfsConfig;
        this.access = access;
        this.writeService = writeService;
    }

    public void registerPrivate(UserIDAuth id, UserPrivateProfile profile) {
        // The private location is opened with the user's credentials, while the cache below is
        // keyed by the bare UserID.
        write(access.privateAccessFor(id, dfsConfig.locatePrivateProfile(id.getUserID()).getResource()),
                serde.toJson(profile));
        // Cached only after the write has returned, so a failed write leaves the cache as it was.
        profileCache.getPrivateProfile().put(id.getUserID(), profile);
    }

    public void registerPublic(UserID id, UserPublicProfile profile) {
        write(access.publicAccessFor(id, dfsConfig.locatePublicProfile(id).getResource()), serde.toJson(profile));
        profileCache.getPublicProfile().put(id, profile);
    }

    @SneakyThrows
    private void write(AbsoluteLocation<?> location, String json) {
        // Try-with-resources closes the stream even if writing fails, and SneakyThrows lets the
        // IOException escape unchecked.
        try (OutputStream os = writeService.write(location)) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }
}
