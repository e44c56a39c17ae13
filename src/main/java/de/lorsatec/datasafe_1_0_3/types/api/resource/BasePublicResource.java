/*
 * Public resource that is just its Uri, returned unchanged as its location; Lombok derives
 * equality from it.
 */
package de.lorsatec.datasafe_1_0_3.types.api.resource;

import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@RequiredArgsConstructor
public class BasePublicResource implements PublicResource {

    private final Uri uri;

    @Override
    public Uri location() {
        return uri;
    }
}
