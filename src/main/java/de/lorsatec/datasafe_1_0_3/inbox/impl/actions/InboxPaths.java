package de.lorsatec.datasafe_1_0_3.inbox.impl.actions;

import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

/**
 * Inbox paths are not encrypted: a document lies in the inbox at the path the user names it by.
 */
final class InboxPaths {

    private static final Uri EMPTY = new Uri("");

    private InboxPaths() {
    }

    /**
     * @return the relative resource whose stored path is the resource's plain path.
     */
    static PrivateResource atPlainPath(PrivateResource resource) {
        Uri path = resource.decryptedPath();
        return new BasePrivateResource(EMPTY, path, path);
    }
}
