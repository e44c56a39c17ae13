/*
 * Registers a user by storing the public and private profiles and then creating the document and
 * storage keystores. registerUsingDefaults runs the whole sequence from the config's templates,
 * after checking that the user's public keys object does not exist yet. The other public methods
 * are its steps and can also be called on their own. Creating the document keystore also writes
 * its public keys as UTF-8 JSON to the publishing location named by the private profile.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRegistrationService;
import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.inject.Inject;

import lombok.SneakyThrows;

/**
 * Registers a user: stores both profiles, creates the keystores and publishes the public keys.
 */
@RuntimeDelegate
public class ProfileRegistrationServiceImpl implements ProfileRegistrationService {

    private final ProfileStoreService storeProfile;
    private final StorageKeyStoreOperations storageKeyStoreOper;
    private final DocumentKeyStoreOperations keyStoreOper;
    private final BucketAccessService access;
    private final StorageCheckService checkService;
    private final StorageWriteService writeService;
    private final GsonSerde serde;
    private final DFSConfig dfsConfig;

    @Inject
    public ProfileRegistrationServiceImpl(ProfileStoreService storeProfile,
                                          StorageKeyStoreOperations storageKeyStoreOper,
                                          DocumentKeyStoreOperations keyStoreOper, BucketAccessService access,
                                          StorageCheckService checkService, StorageWriteService writeService,
                                          GsonSerde serde, DFSConfig dfsConfig) {
        this.storeProfile = storeProfile;
        this.storageKeyStoreOper = storageKeyStoreOper;
        this.keyStoreOper = keyStoreOper;
        this.access = access;
        this.checkService = checkService;
        this.writeService = writeService;
        this.serde = serde;
        this.dfsConfig = dfsConfig;
    }

    @Override
    public void registerPublic(CreateUserPublicProfile profile) {
        storeProfile.registerPublic(profile.getId(), profile.buildPublicProfile());
    }

    @Override
    public void registerPrivate(CreateUserPrivateProfile profile) {
        storeProfile.registerPrivate(profile.getId(), profile.buildPrivateProfile());
    }

    @Override
    public void createAllAllowableKeystores(UserIDAuth user, UserPrivateProfile profile) {
        createDocumentKeystore(user, profile);
        // The document keystore is created first, then the storage keystore. If the first fails,
        // the second is not attempted.
        createStorageKeystore(user);
    }

    /**
     * Creates the document keystore and writes its public keys where the profile publishes them.
     */
    @Override
    @SneakyThrows
    public void createDocumentKeystore(UserIDAuth user, UserPrivateProfile profile) {
        // The keystore is written and cached before the public keys are published. A failure while
        // publishing therefore leaves a stored keystore whose keys are not yet public.
        List<PublicKeyIDWithPublicKey> publicKeys = keyStoreOper.createAndWriteKeyStore(user);
        try (OutputStream os = writeService.write(
                access.publicAccessFor(user.getUserID(), profile.getPublishPublicKeysTo().getResource()))) {
            // The JSON is built in full before writing. The stream is closed on success and on
            // failure, and checked exceptions escape unchecked through SneakyThrows.
            os.write(serde.toJson(publicKeys).getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override
    public void createStorageKeystore(UserIDAuth user) {
        storageKeyStoreOper.createAndWriteKeystore(user);
    }

    /**
     * Registers the user from the config's templates; a user already registered keeps their keys.
     */
    @Override
    public void registerUsingDefaults(UserIDAuth user) {
        CreateUserPublicProfile publicProfile = dfsConfig.defaultPublicTemplate(user.getUserID());
        // Existence is judged only by the public keys object named in the default public template.
        // A user without that object counts as new.
        if (checkService.objectExists(
                access.publicAccessFor(user.getUserID(), publicProfile.getPublicKeys().getResource()))) {
            throw new IllegalArgumentException("User already exists: " + user.getUserID());
        }

        // The order is public profile, then private profile, then keystores. The keystore
        // operations find their storage location through the user's private profile, so that
        // profile has to be registered before them.
        registerPublic(publicProfile);
        CreateUserPrivateProfile privateProfile = dfsConfig.defaultPrivateTemplate(user);
        registerPrivate(privateProfile);
        // The private profile is built again from the template rather than reused from
        // registerPrivate. Its publishPublicKeysTo decides where the public keys are written.
        createAllAllowableKeystores(user, privateProfile.buildPrivateProfile());
    }
}
