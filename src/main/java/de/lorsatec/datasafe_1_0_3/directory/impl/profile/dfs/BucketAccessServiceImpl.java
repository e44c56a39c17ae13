/*
 * Access service that returns each private and public resource wrapped as an absolute location,
 * unchanged, whoever the user is. The RuntimeDelegatable subclass wraps it so that an overrides
 * registry can swap it out.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.dfs;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;

import javax.inject.Inject;

import dagger.Lazy;

/**
 * Accesses every storage at the location as it is, without credentials.
 */
@RuntimeDelegate
public class BucketAccessServiceImpl implements BucketAccessService {

    /**
     * The subclass passes its Lazy here through super, and its ArgumentsCaptor hands the same Lazy
     * to overrides; a dagger Lazy creates nothing until get is called.
     */
    @Inject
    public BucketAccessServiceImpl(Lazy<StorageKeyStoreOperations> storageKeyStoreOperations) {
        // Plain access reads no credentials; RegexAccessServiceWithStorageCredentialsImpl does.
    }

    @Override
    public AbsoluteLocation<PrivateResource> privateAccessFor(UserIDAuth user, PrivateResource resource) {
        // The user is not consulted; the resource is wrapped as it is.
        return new AbsoluteLocation<>(resource);
    }

    @Override
    public AbsoluteLocation<PublicResource> publicAccessFor(UserID user, PublicResource resource) {
        return new AbsoluteLocation<>(resource);
    }
}
