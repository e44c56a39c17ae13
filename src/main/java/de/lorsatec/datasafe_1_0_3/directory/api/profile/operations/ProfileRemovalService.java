package de.lorsatec.datasafe_1_0_3.directory.api.profile.operations;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;

public interface ProfileRemovalService {

    /**
     * Removes the user with their profiles, keystores, private files and inbox.
     */
    void deregister(UserIDAuth forUser);
}
