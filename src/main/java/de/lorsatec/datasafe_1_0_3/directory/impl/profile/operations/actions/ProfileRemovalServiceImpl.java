/*
 * Deletes a user's stored data and profiles after checking their private-key access. It reads the
 * private profile first, because the storage folders, inbox and keystores to delete are located
 * through it. It then removes every object listed in those folders, then the public keys, both
 * keystores and both profile files, and finally evicts the user from the profile and keystore
 * caches. The profile files go last among the stored objects because the earlier steps read
 * locations from the profiles.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRemovalService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.KeyStoreCache;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.UserProfileCache;

import java.util.stream.Stream;

import javax.inject.Inject;

/**
 * Removes a user who proves their read-key password: everything their profiles name, then the
 * profiles, then what the caches hold of them.
 */
@RuntimeDelegate
public class ProfileRemovalServiceImpl implements ProfileRemovalService {

    private final PrivateKeyService privateKeyService;
    private final KeyStoreCache keyStoreCache;
    private final UserProfileCache profileCache;
    private final StorageListService listService;
    private final BucketAccessService access;
    private final DFSConfig dfsConfig;
    private final StorageRemoveService removeService;
    private final ProfileRetrievalService retrievalService;

    @Inject
    public ProfileRemovalServiceImpl(PrivateKeyService privateKeyService, KeyStoreCache keyStoreCache,
                                     UserProfileCache profileCache, StorageListService listService,
                                     BucketAccessService access, DFSConfig dfsConfig,
                                     StorageRemoveService removeService, ProfileRetrievalService retrievalService) {
        this.privateKeyService = privateKeyService;
        this.keyStoreCache = keyStoreCache;
        this.profileCache = profileCache;
        this.listService = listService;
        this.access = access;
        this.dfsConfig = dfsConfig;
        this.removeService = removeService;
        this.retrievalService = retrievalService;
    }

    @Override
    public void deregister(UserIDAuth forUser) {
        // Runs before any read or removal, so a failed check throws and leaves storage and caches
        // untouched.
        privateKeyService.validateUserHasAccessOrThrow(forUser);
        UserID id = forUser.getUserID();
        // May be served from the profile cache. It is read once here and reused by every later
        // step, rather than re-read after files start disappearing.
        UserPrivateProfile privateProfile = retrievalService.privateProfile(forUser);

        // Folders: each document they hold.
        Stream.concat(privateProfile.getPrivateStorage().values().stream(),
                        Stream.of(privateProfile.getInboxWithFullAccess()))
                .map(folder -> access.privateAccessFor(forUser, folder.getResource()))
                .flatMap(listService::list)
                .forEach(removeService::remove);
        // The public-keys location comes from the public profile, so this lookup must happen
        // before the public profile file is removed below.
        removeService.remove(access.publicAccessFor(id, retrievalService.publicProfile(id).getPublicKeys().getResource()));
        removeService.remove(access.privateAccessFor(forUser, privateProfile.getKeystore().getResource()));
        removeService.remove(access.privateAccessFor(forUser, privateProfile.getStorageCredentialsKeystore().getResource()));
        // The profiles themselves are removed only after everything they point to. An exception
        // from any removal propagates out, so the later steps and the cache eviction do not run.
        removeService.remove(access.privateAccessFor(forUser, dfsConfig.locatePrivateProfile(id).getResource()));
        removeService.remove(access.publicAccessFor(id, dfsConfig.locatePublicProfile(id).getResource()));

        // Evicted last, so later retrievals go back to storage instead of returning the deleted
        // user's profiles or keystore from memory.
        profileCache.getPublicProfile().remove(id);
        profileCache.getPrivateProfile().remove(id);
        keyStoreCache.remove(id);
    }
}
