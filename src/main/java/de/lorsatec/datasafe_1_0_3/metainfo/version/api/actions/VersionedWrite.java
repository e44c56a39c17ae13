package de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions;

import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.WriteToPrivate;

/**
 * Writes a new version of a document in a versioned private space.
 *
 * @param <V> the versioning strategy
 */
public interface VersionedWrite<V> extends WriteToPrivate {
}
