/*
 * Builds the library's services on the folder named by the first argument, backed by a file-system
 * storage, and registers two users. It then writes, lists and reads back a document in john's
 * private space. Finally it sends a document to jane's inbox and reads it there with jane's
 * credentials. All calls go through the one SecurityServices instance, and registration runs
 * before any call that uses the users.
 */
package de.lorsatec.example;

import de.lorsatec.datasafe_1_0_3.directory.impl.profile.config.DefaultDFSConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.services.SecurityServices;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ListRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.WriteRequest;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadStorePassword;
import de.lorsatec.stubs.storage.FileSystemStorage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Set;

/**
 * The README's example: builds the library on the folder given as first argument and uses it.
 */
public final class ReadmeExample {

    private ReadmeExample() {
    }

    public static void main(String[] args) throws IOException {
        // With no argument, args[0] throws ArrayIndexOutOfBoundsException before anything is
        // built.
        Path folder = Path.of(args[0]).toAbsolutePath();
        SecurityServices services = SecurityServices.builder()
                .config(new DefaultDFSConfig(new Uri(folder.toUri()), new ReadStorePassword("store-password")))
                .storage(new FileSystemStorage())
                .build();

        UserIDAuth john = new UserIDAuth("john", "john-password");
        UserIDAuth jane = new UserIDAuth("jane", "jane-password");
        services.userProfile().registerUsingDefaults(john);
        services.userProfile().registerUsingDefaults(jane);
        System.out.println("john registered: " + services.userProfile().userExists(john.getUserID()));
        System.out.println("john's keystore: " + services.userProfile().privateProfile(john).getKeystore().location());

        // The helper writes the text as UTF-8 and closes the stream the library returned.
        write(services.privateSpace().write(WriteRequest.forDefaultPrivate(john, "letters/hello.txt")), "Hello, John");
        // An empty path lists from the root of john's private space; each entry prints its
        // decrypted path next to its storage location.
        services.privateSpace().list(ListRequest.forDefaultPrivate(john, ""))
                .forEach(doc -> System.out.println("john's private document: " + doc.getResource().decryptedPath()
                        + " stored as " + doc.location()));
        System.out.println("john reads: "
                + read(services.privateSpace().read(ReadRequest.forDefaultPrivate(john, "letters/hello.txt"))));

        // The recipient set holds only jane's ID, and no sender credentials are passed; jane later
        // reads the document back with her own credentials.
        write(services.writeToInbox().write(
                WriteRequest.forDefaultPublic(Set.of(jane.getUserID()), "from-john.txt")), "Hi Jane, John here");
        System.out.println("jane reads from her inbox: "
                + read(services.readFromInbox().read(ReadRequest.forDefaultPrivate(jane, "from-john.txt"))));
    }

    private static void write(OutputStream os, String text) throws IOException {
        // try (os) closes the caller's stream even when write throws.
        try (os) {
            os.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream is) throws IOException {
        try (is) {
            // Decoding as UTF-8 matches the encoding used by write.
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
