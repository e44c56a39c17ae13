package de.lorsatec.datasafe_1_0_3.storage.api.actions;

import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;

/**
 * Removes what is stored at the location, or everything under it when it is a folder.
 */
public interface StorageRemoveService {

    void remove(AbsoluteLocation<?> location);
}
