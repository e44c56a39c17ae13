package de.lorsatec.datasafe_1_0_3.services;

import de.lorsatec.datasafe_1_0_3.directory.api.types.StorageCredentials;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.exceptions.UserNotFoundException;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.CmsEncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.EncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.WriteRequest;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static de.lorsatec.datasafe_1_0_3.services.ServicesFixture.JANE;
import static de.lorsatec.datasafe_1_0_3.services.ServicesFixture.JOHN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProfileManagementTest {

    private static final UserIDAuth JOHN_WRONG_PASSWORD = new UserIDAuth("john", "wrong");

    @TempDir
    Path root;

    @Test
    void profileUpdatesAndReadKeyPasswordChange() {
        SecurityServices services = ServicesFixture.services(root);
        services.userProfile().registerUsingDefaults(JOHN);
        UserPublicProfile moved = services.userProfile().publicProfile(JOHN.getUserID()).toBuilder()
                .inbox(new AbsoluteLocation<>(
                        new BasePublicResource(new Uri(root.toUri().resolve("elsewhere/")))))
                .build();

        services.userProfile().updatePublicProfile(JOHN, moved);
        assertEquals(moved, ServicesFixture.services(root).userProfile().publicProfile(JOHN.getUserID()));

        UserIDAuth newJohn = new UserIDAuth("john", "new-secret");
        services.userProfile().updateReadKeyPassword(JOHN, new ReadKeyPassword("new-secret"));
        SecurityServices fresh = ServicesFixture.services(root);
        assertThrows(Exception.class, () -> fresh.userProfile().listRegisteredStorageCredentials(JOHN));
        assertEquals(Set.of(), fresh.userProfile().listRegisteredStorageCredentials(newJohn));
    }

    @Test
    void removedUserLeavesNothingBehind() throws IOException {
        SecurityServices services = ServicesFixture.services(root);
        services.userProfile().registerUsingDefaults(JOHN);
        services.userProfile().registerUsingDefaults(JANE);
        ServicesFixture.write(services.privateSpace().write(WriteRequest.forDefaultPrivate(JOHN, "a/doc.txt")), "x");
        ServicesFixture.write(services.writeToInbox().write(
                WriteRequest.forDefaultPublic(Set.of(JOHN.getUserID()), "hello.txt")), "hi");

        assertThrows(Exception.class, () -> services.userProfile().deregister(JOHN_WRONG_PASSWORD));
        services.userProfile().deregister(JOHN);

        assertFalse(services.userProfile().userExists(JOHN.getUserID()));
        assertThrows(UserNotFoundException.class, () -> services.publicKeys().publicKeys(JOHN.getUserID()));
        try (Stream<Path> files = Files.walk(root)) {
            assertTrue(files.filter(Files::isRegularFile).allMatch(file -> !file.toString().contains("john")));
        }
        assertTrue(services.userProfile().userExists(JANE.getUserID()));
    }

    @Test
    void storageCredentialsAreKeptAndHandedOnWhenTheirStorageIsAccessed() {
        SecurityServices services = ServicesFixture.services(root);
        services.userProfile().registerUsingDefaults(JOHN);
        StorageIdentifier privateFiles = new StorageIdentifier(".*/users/john/private/files/.*");

        services.userProfile().registerStorageCredentials(JOHN, privateFiles, new StorageCredentials("john", "s3/cr#3t"));

        assertEquals(Set.of(privateFiles), services.userProfile().listRegisteredStorageCredentials(JOHN));
        URI privateFile = services.resourceResolver()
                .resolveRelativeToPrivate(JOHN, BasePrivateResource.forPrivate(new Uri("doc.txt"))).location().asURI();
        assertTrue(privateFile.toASCIIString().startsWith("file://john:s3%2Fcr%233t@/"));
        assertEquals(root.toUri().resolve("users/john/private/files/doc.txt").getPath(), privateFile.getPath());
        assertFalse(services.resourceResolver()
                .resolveRelativeToPrivateInbox(JOHN, BasePrivateResource.forPrivate(new Uri("doc.txt")))
                .location().toASCIIString().contains("john:"));

        services.userProfile().deregisterStorageCredentials(JOHN, privateFiles);
        assertEquals(Set.of(), services.userProfile().listRegisteredStorageCredentials(JOHN));
    }

    @Test
    void publicKeysOfAnotherUserFollowTheKeyCreationConfig() {
        SecurityServices services = ServicesFixture.builder(root)
                .encryptionConfig(new EncryptionConfig(new KeyCreationConfig(2, 1), new CmsEncryptionConfig("AES256_CBC")))
                .build();
        services.userProfile().registerUsingDefaults(JANE);

        assertEquals(2, ServicesFixture.services(root).publicKeys().publicKeys(JANE.getUserID()).size());
    }

    @Test
    void relativePathResolvesInThePrivateSpaceAndTheInbox() {
        SecurityServices services = ServicesFixture.services(root);
        services.userProfile().registerUsingDefaults(JOHN);

        assertEquals(root.toUri().resolve("users/john/private/files/a/b.txt"), services.resourceResolver()
                .resolveRelativeToPrivate(JOHN, BasePrivateResource.forPrivate(new Uri("a/b.txt"))).location().asURI());
        assertEquals(root.toUri().resolve("users/john/public/inbox/b.txt"), services.resourceResolver()
                .resolveRelativeToPublicInbox(JOHN.getUserID(), new BasePublicResource(new Uri("b.txt")))
                .location().asURI());
        assertThrows(IllegalArgumentException.class, () -> services.resourceResolver()
                .resolveRelativeToPrivate(JOHN, BasePrivateResource.forPrivate(new Uri("/a/b.txt"))));
        assertThrows(IllegalArgumentException.class, () -> services.resourceResolver()
                .resolveRelativeToPublicInbox(JOHN.getUserID(), new BasePublicResource(new Uri("/b.txt"))));
    }

    @Test
    void dfsRelativeProfilesAreDerivedFromTheRootAndNotStored() {
        SecurityServices services = ServicesFixture.builder(root).dfsRelativeProfiles(true).build();
        assertThrows(UserNotFoundException.class, () -> services.userProfile().publicProfile(JOHN.getUserID()));

        services.userProfile().registerUsingDefaults(JOHN);
        ServicesFixture.write(services.privateSpace().write(WriteRequest.forDefaultPrivate(JOHN, "doc.txt")), "relative");

        assertFalse(Files.exists(root.resolve("profiles")));
        assertTrue(services.userProfile().userExists(JOHN.getUserID()));
        assertEquals("relative", ServicesFixture.read(ServicesFixture.builder(root).dfsRelativeProfiles(true).build()
                .privateSpace().read(ReadRequest.forDefaultPrivate(JOHN, "doc.txt"))));
        assertThrows(UnsupportedOperationException.class, () -> services.userProfile()
                .updatePublicProfile(JOHN, services.userProfile().publicProfile(JOHN.getUserID())));
    }
}
