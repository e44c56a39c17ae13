package de.lorsatec.datasafe_1_0_3.storage.api.actions;

import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;

import java.io.OutputStream;

/**
 * Writes to the location; what is written is stored when the stream is closed.
 */
public interface StorageWriteService {

    OutputStream write(AbsoluteLocation<?> location);
}
