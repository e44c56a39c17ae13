package de.lorsatec.datasafe_1_0_3.privatestore.api;

import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ListPrivate;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ReadFromPrivate;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.RemoveFromPrivate;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.WriteToPrivate;

/**
 * A user's private space: documents whose content and paths are encrypted.
 */
public interface PrivateSpaceService extends ListPrivate, ReadFromPrivate, WriteToPrivate, RemoveFromPrivate {
}
