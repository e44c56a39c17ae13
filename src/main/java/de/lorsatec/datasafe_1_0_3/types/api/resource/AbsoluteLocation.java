package de.lorsatec.datasafe_1_0_3.types.api.resource;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * A resource whose location is absolute: the storage can read or write it as it is.
 */
@Getter
@ToString
@EqualsAndHashCode
@RequiredArgsConstructor
public class AbsoluteLocation<T extends PublicResource> {

    private final T resource;

    public Uri location() {
        return resource.location();
    }
}
