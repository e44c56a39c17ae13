package de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions;

import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ReadFromPrivate;

/**
 * Reads the latest version of a document in a versioned private space.
 *
 * @param <V> the versioning strategy
 */
public interface VersionedRead<V> extends ReadFromPrivate {
}
