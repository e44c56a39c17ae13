package de.lorsatec.datasafe_1_0_3.services;

import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.exceptions.UserNotFoundException;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileRetrievalServiceImpl;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileRetrievalServiceImplRuntimeDelegatable;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.BaseOverridesRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static de.lorsatec.datasafe_1_0_3.services.ServicesFixture.JANE;
import static de.lorsatec.datasafe_1_0_3.services.ServicesFixture.JOHN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProfileServicesTest {

    @TempDir
    Path root;

    @Test
    void registeredUserExistsAndTheirPrivateProfileReadsBack() {
        SecurityServices services = ServicesFixture.services(root);
        assertFalse(services.userProfile().userExists(JOHN.getUserID()));

        services.userProfile().registerUsingDefaults(JOHN);

        assertTrue(services.userProfile().userExists(JOHN.getUserID()));
        // A new graph has empty caches, so the profile comes from the storage.
        assertEquals(
                root.toUri().resolve("users/john/private/keystore"),
                ServicesFixture.services(root).userProfile().privateProfile(JOHN).getKeystore().location().asURI());
    }

    @Test
    void publicProfileOfAnotherUserIsReadOnceAndThenServedFromTheCache() throws Exception {
        ServicesFixture.services(root).userProfile().registerUsingDefaults(JANE);
        SecurityServices johnsView = ServicesFixture.services(root);

        UserPublicProfile jane = johnsView.userProfile().publicProfile(JANE.getUserID());
        assertEquals(root.toUri().resolve("users/jane/public/inbox/"), jane.getInbox().location().asURI());

        Files.delete(root.resolve("profiles/public/jane"));
        assertFalse(johnsView.userProfile().userExists(JANE.getUserID()));
        assertEquals(jane, johnsView.userProfile().publicProfile(JANE.getUserID()));
    }

    @Test
    void registeredOverrideReplacesTheDefaultInTheGraph() {
        BaseOverridesRegistry registry = new BaseOverridesRegistry();
        List<UserID> asked = new ArrayList<>();
        ProfileRetrievalServiceImplRuntimeDelegatable.overrideWith(registry, args -> new ProfileRetrievalServiceImpl(
                args.getDfsConfig(), args.getReadService(), args.getCheckService(), args.getAccess(),
                args.getSerde(), args.getUserProfileCache()) {
            @Override
            public boolean userExists(UserID ofUser) {
                asked.add(ofUser);
                return super.userExists(ofUser);
            }
        });

        ServicesFixture.builder(root).overridesRegistry(registry).build().userProfile().userExists(JOHN.getUserID());

        assertEquals(List.of(JOHN.getUserID()), asked);
    }

    @Test
    void unknownUserHasNoProfileAndAUserRegistersOnce() {
        SecurityServices services = ServicesFixture.services(root);

        assertThrows(UserNotFoundException.class, () -> services.userProfile().publicProfile(JOHN.getUserID()));
        assertThrows(UserNotFoundException.class, () -> services.userProfile().privateProfile(JOHN));

        services.userProfile().registerUsingDefaults(JOHN);
        assertThrows(IllegalArgumentException.class, () -> services.userProfile().registerUsingDefaults(JOHN));
    }
}
