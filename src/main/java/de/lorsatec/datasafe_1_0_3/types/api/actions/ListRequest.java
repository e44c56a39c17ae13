/*
 * Pairs an owner with the location to list under; Lombok supplies the getters and a constructor
 * taking owner, then location.
 */
package de.lorsatec.datasafe_1_0_3.types.api.actions;

import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Asks to list the resources under location on behalf of owner.
 */
@Getter
@RequiredArgsConstructor
public class ListRequest<T, L> {

    private final T owner;
    private final L location;

    public static <T> ListRequest<T, PrivateResource> forDefaultPrivate(T owner, String path) {
        // The path string becomes a Uri, wrapped as a private resource.
        return new ListRequest<>(owner, BasePrivateResource.forPrivate(new Uri(path)));
    }
}
