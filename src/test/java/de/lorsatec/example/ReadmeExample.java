package de.lorsatec.example;

import de.lorsatec.datasafe_1_0_3.directory.impl.profile.config.DefaultDFSConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.S103_UserIDAuth;
import de.lorsatec.datasafe_1_0_3.services.SecurityServices;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadStorePassword;
import de.lorsatec.stubs.storage.FileSystemStorage;

import java.nio.file.Path;

/**
 * The README's example: builds the library on the folder given as first argument and uses it.
 */
public final class ReadmeExample {

    private ReadmeExample() {
    }

    public static void main(String[] args) {
        Path folder = Path.of(args[0]).toAbsolutePath();
        SecurityServices services = SecurityServices.builder()
                .config(new DefaultDFSConfig(new Uri(folder.toUri()), new ReadStorePassword("store-password")))
                .storage(new FileSystemStorage())
                .build();

        S103_UserIDAuth john = new S103_UserIDAuth("john", "john-password");
        services.profileRegistration().registerUsingDefaults(john);
        System.out.println("john registered: " + services.profileRetrieval().userExists(john.getUserID()));
        System.out.println("john's keystore: " + services.profileRetrieval().privateProfile(john).getKeystore().location());
    }
}
