package de.lorsatec.datasafe_1_0_3.storage.api.actions;

import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;

import java.io.InputStream;

/**
 * Reads what is stored at the location.
 */
public interface StorageReadService {

    InputStream read(AbsoluteLocation<?> location);
}
