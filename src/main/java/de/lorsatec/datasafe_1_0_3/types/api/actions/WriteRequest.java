package de.lorsatec.datasafe_1_0_3.types.api.actions;

import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Asks to write the resource at location on behalf of owner.
 */
@Getter
@RequiredArgsConstructor
public class WriteRequest<T, L> {

    private final T owner;
    private final L location;

    public static <T> WriteRequest<T, PrivateResource> forDefaultPrivate(T owner, String path) {
        return new WriteRequest<>(owner, BasePrivateResource.forPrivate(new Uri(path)));
    }

    /**
     * One document for the inboxes of several owners, at the same path in each.
     */
    public static <T> WriteRequest<T, PublicResource> forDefaultPublic(T owners, String path) {
        return new WriteRequest<>(owners, new BasePublicResource(new Uri(path)));
    }
}
