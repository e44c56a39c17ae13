/*
 * Lets removal of a user whose profiles are derived from the storage root run through the
 * unchanged superclass flow by supplying it with a profile cache that starts empty. Every other
 * collaborator comes from injection and is forwarded as is.
 */
package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.KeyStoreCache;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileRemovalServiceImpl;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.DefaultUserProfileCache;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Removes a user whose profiles are derived from the storage root: there is no profile cache.
 */
public class DFSRelativeProfileRemovalServiceImpl extends ProfileRemovalServiceImpl {

    @Inject
    public DFSRelativeProfileRemovalServiceImpl(PrivateKeyService privateKeyService, KeyStoreCache keyStoreCache,
                                                StorageListService listService, BucketAccessService access,
                                                DFSConfig dfsConfig, StorageRemoveService removeService,
                                                ProfileRetrievalService retrievalService) {
        // Each instance builds its own DefaultUserProfileCache from two new empty HashMaps, so it
        // is shared with no other component and holds nothing cached elsewhere.
        super(privateKeyService, keyStoreCache, new DefaultUserProfileCache(new HashMap<>(), new HashMap<>()),
                listService, access, dfsConfig, removeService, retrievalService);
    }
}
