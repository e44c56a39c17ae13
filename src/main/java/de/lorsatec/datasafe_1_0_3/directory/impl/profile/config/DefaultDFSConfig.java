/*
 * Builds every location from one storage root: profiles live under profiles/public and
 * profiles/private, and each user's data lives under users/ID/. The private template points its
 * inbox and its public-key target at the same paths the public template uses, typed private and
 * public respectively, so both templates name one inbox and one key file. Keystore passwords pair
 * the single system password with each user's read-key password.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.config;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.CreateUserPublicProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyStoreAuth;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadStorePassword;

/**
 * Keeps everything under one storage root:
 * profiles/public/USER, profiles/private/USER and users/USER/{public,private}/... for the rest.
 */
public class DefaultDFSConfig implements DFSConfig {

    /**
     * Normalised once with asDir; every path below is resolved against this value.
     */
    private final Uri systemRoot;
    private final ReadStorePassword systemPassword;

    public DefaultDFSConfig(Uri systemRoot, ReadStorePassword systemPassword) {
        this.systemRoot = systemRoot.asDir();
        this.systemPassword = systemPassword;
    }

    @Override
    public KeyStoreAuth privateKeyStoreAuth(UserIDAuth auth) {
        // The same system store password serves all users; only the key password differs per user.
        return new KeyStoreAuth(systemPassword, auth.getReadKeyPassword());
    }

    @Override
    public AbsoluteLocation<PrivateResource> locatePrivateProfile(UserID userID) {
        // For user id u1 this resolves profiles/private/u1 against the root.
        return privateAt("profiles/private/" + userID.getValue());
    }

    @Override
    public AbsoluteLocation<PublicResource> locatePublicProfile(UserID userID) {
        return publicAt("profiles/public/" + userID.getValue());
    }

    @Override
    public CreateUserPublicProfile defaultPublicTemplate(UserID id) {
        String user = userRoot(id);
        // For u1 the keys sit at users/u1/public/pubkeys and the inbox at users/u1/public/inbox/;
        // the inbox path keeps a trailing slash, while the key path has none.
        return CreateUserPublicProfile.builder()
                .id(id)
                .publicKeys(publicAt(user + "public/pubkeys"))
                .inbox(publicAt(user + "public/inbox/"))
                .build();
    }

    @Override
    public CreateUserPrivateProfile defaultPrivateTemplate(UserIDAuth id) {
        String user = userRoot(id.getUserID());
        // The inbox and key paths equal those of defaultPublicTemplate for the same user; the
        // keystores and files lie under users/u1/private/.
        return CreateUserPrivateProfile.builder()
                .id(id)
                .keystore(privateAt(user + "private/keystore"))
                .storageCredentialsKeystore(privateAt(user + "private/storagekeystore"))
                .privateStorage(privateAt(user + "private/files/"))
                .inboxWithFullAccess(privateAt(user + "public/inbox/"))
                .publishPublicKeysTo(publicAt(user + "public/pubkeys"))
                .build();
    }

    private static String userRoot(UserID id) {
        // The id's value goes into the path unchanged, giving users/u1/ for u1.
        return "users/" + id.getValue() + "/";
    }

    private AbsoluteLocation<PrivateResource> privateAt(String path) {
        // The private and public helpers differ only in the resource type they wrap.
        return new AbsoluteLocation<>(new BasePrivateResource(systemRoot.resolve(path)));
    }

    private AbsoluteLocation<PublicResource> publicAt(String path) {
        return new AbsoluteLocation<>(new BasePublicResource(systemRoot.resolve(path)));
    }
}
