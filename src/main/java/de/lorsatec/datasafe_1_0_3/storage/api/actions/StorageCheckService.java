package de.lorsatec.datasafe_1_0_3.storage.api.actions;

import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;

/**
 * Answers whether something is stored at the location.
 */
public interface StorageCheckService {

    boolean objectExists(AbsoluteLocation<?> location);
}
