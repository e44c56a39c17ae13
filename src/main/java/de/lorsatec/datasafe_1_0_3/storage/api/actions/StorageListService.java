package de.lorsatec.datasafe_1_0_3.storage.api.actions;

import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.util.stream.Stream;

/**
 * Lists every resource stored under the location, each with its absolute location.
 */
public interface StorageListService {

    Stream<AbsoluteLocation<PrivateResource>> list(AbsoluteLocation<?> location);
}
