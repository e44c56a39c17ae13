package de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions;

import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.RemoveFromPrivate;

/**
 * Removes a document from a versioned private space.
 *
 * @param <V> the versioning strategy
 */
public interface VersionedRemove<V> extends RemoveFromPrivate {
}
