package de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions;

import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ListPrivate;

/**
 * Lists a versioned private space: each document once, located at its latest version.
 *
 * @param <V> the versioning strategy
 */
public interface VersionedList<V> extends ListPrivate {
}
