package de.lorsatec.datasafe_1_0_3.services;

import de.lorsatec.datasafe_1_0_3.directory.api.types.StorageCredentials;
import de.lorsatec.datasafe_1_0_3.privatestore.api.PrivateSpaceService;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ListRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.RemoveRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.WriteRequest;
import de.lorsatec.datasafe_1_0_3.types.api.resource.StorageIdentifier;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static de.lorsatec.datasafe_1_0_3.services.ServicesFixture.JOHN;
import static de.lorsatec.datasafe_1_0_3.services.ServicesFixture.read;
import static de.lorsatec.datasafe_1_0_3.services.ServicesFixture.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class LatestPrivateSpaceTest {

    @TempDir
    Path root;

    @Test
    void documentWrittenTwiceReadsAsTheLatestIsListedOnceAndIsRemoved() {
        SecurityServices services = ServicesFixture.services(root);
        services.userProfile().registerUsingDefaults(JOHN);
        PrivateSpaceService latest = services.latestPrivateSpace();

        write(latest.write(WriteRequest.forDefaultPrivate(JOHN, "notes/todo.txt")), "first");
        write(latest.write(WriteRequest.forDefaultPrivate(JOHN, "notes/todo.txt")), "second");

        assertEquals("second", read(latest.read(ReadRequest.forDefaultPrivate(JOHN, "notes/todo.txt"))));
        assertEquals(List.of("notes/todo.txt"), latest.list(ListRequest.forDefaultPrivate(JOHN, ""))
                .map(it -> it.getResource().decryptedPath().toString()).collect(Collectors.toList()));

        latest.remove(RemoveRequest.forDefaultPrivate(JOHN, "notes/todo.txt"));
        assertEquals(0, latest.list(ListRequest.forDefaultPrivate(JOHN, "")).count());
        assertThrows(Exception.class, () -> read(latest.read(ReadRequest.forDefaultPrivate(JOHN, "notes/todo.txt"))));
    }

    @Test
    void latestVersionIsStillReadAfterStorageCredentialsAreRegistered() {
        SecurityServices services = ServicesFixture.services(root);
        services.userProfile().registerUsingDefaults(JOHN);
        write(services.latestPrivateSpace().write(WriteRequest.forDefaultPrivate(JOHN, "todo.txt")), "first");

        services.userProfile().registerStorageCredentials(JOHN, new StorageIdentifier(".*/users/john/private/files/.*"),
                new StorageCredentials("john", "s3cr3t"));

        assertEquals("first", read(services.latestPrivateSpace().read(ReadRequest.forDefaultPrivate(JOHN, "todo.txt"))));
    }
}
