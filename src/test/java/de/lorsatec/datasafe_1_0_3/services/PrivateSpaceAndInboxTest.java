package de.lorsatec.datasafe_1_0_3.services;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.exceptions.DecryptionException;
import de.lorsatec.datasafe_1_0_3.privatestore.api.PrivateSpaceService;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ListRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.RemoveRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.WriteRequest;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static de.lorsatec.datasafe_1_0_3.services.ServicesFixture.JANE;
import static de.lorsatec.datasafe_1_0_3.services.ServicesFixture.JOHN;
import static de.lorsatec.datasafe_1_0_3.services.ServicesFixture.read;
import static de.lorsatec.datasafe_1_0_3.services.ServicesFixture.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PrivateSpaceAndInboxTest {

    private static final UserIDAuth BOB = new UserIDAuth("bob", "bob-secret");

    @TempDir
    Path root;

    private SecurityServices services;

    @BeforeEach
    void registerUsers() {
        services = ServicesFixture.services(root);
        Stream.of(JOHN, JANE, BOB).forEach(services.userProfile()::registerUsingDefaults);
    }

    @Test
    void privateDocumentsAreWrittenListedReadAndRemovedUnderEncryptedNames() throws IOException {
        PrivateSpaceService space = services.privateSpace();
        write(space.write(WriteRequest.forDefaultPrivate(JOHN, "letters/first.txt")), "first");
        write(space.write(WriteRequest.forDefaultPrivate(JOHN, "letters/second.txt")), "second");

        assertEquals(Set.of("letters/first.txt", "letters/second.txt"), paths(space, ""));
        assertEquals(Set.of("letters/first.txt", "letters/second.txt"), paths(space, "letters"));
        assertEquals("second", read(space.read(ReadRequest.forDefaultPrivate(JOHN, "letters/second.txt"))));
        try (Stream<Path> stored = Files.walk(root.resolve("users/john/private/files"))) {
            assertTrue(stored.noneMatch(file -> file.toString().contains("letters")
                    || file.toString().contains("first")));
        }

        space.remove(RemoveRequest.forDefaultPrivate(JOHN, "letters/first.txt"));
        assertEquals(Set.of("letters/second.txt"), paths(space, ""));
    }

    @Test
    void documentSharedToTwoInboxesIsReadByEachRecipient() {
        write(services.writeToInbox().write(
                WriteRequest.forDefaultPublic(Set.of(JANE.getUserID(), BOB.getUserID()), "note.txt")), "shared");

        for (UserIDAuth recipient : List.of(JANE, BOB)) {
            List<AbsoluteLocation<PrivateResource>> inbox = services.listInbox()
                    .list(ListRequest.forDefaultPrivate(recipient, "")).collect(Collectors.toList());
            assertEquals(List.of("note.txt"), inbox.stream()
                    .map(it -> it.getResource().decryptedPath().toString()).collect(Collectors.toList()));
            assertEquals("shared", read(services.readFromInbox()
                    .read(ReadRequest.forDefaultPrivate(recipient, "note.txt"))));
        }

        services.removeFromInbox().remove(RemoveRequest.forDefaultPrivate(JANE, "note.txt"));
        assertEquals(0, services.listInbox().list(ListRequest.forDefaultPrivate(JANE, "")).count());
        assertEquals(1, services.listInbox().list(ListRequest.forDefaultPrivate(BOB, "")).count());
    }

    @Test
    void missingDocumentsAndOtherUsersDocumentsCannotBeRead() throws IOException {
        PrivateSpaceService space = services.privateSpace();
        assertThrows(Exception.class, () -> read(space.read(ReadRequest.forDefaultPrivate(JOHN, "none.txt"))));

        write(space.write(WriteRequest.forDefaultPrivate(JOHN, "secret.txt")), "john's");
        write(space.write(WriteRequest.forDefaultPrivate(JANE, "secret.txt")), "jane's");
        Files.copy(storedFile("john"), storedFile("jane"), StandardCopyOption.REPLACE_EXISTING);

        assertThrows(DecryptionException.class, () -> read(space.read(ReadRequest.forDefaultPrivate(JANE, "secret.txt"))));
    }

    private Set<String> paths(PrivateSpaceService space, String folder) {
        return space.list(ListRequest.forDefaultPrivate(JOHN, folder))
                .map(it -> it.getResource().decryptedPath().toString())
                .collect(Collectors.toSet());
    }

    private Path storedFile(String user) throws IOException {
        try (Stream<Path> files = Files.walk(root.resolve("users/" + user + "/private/files"))) {
            return files.filter(Files::isRegularFile).findFirst().orElseThrow();
        }
    }
}
