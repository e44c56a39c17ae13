package de.lorsatec.datasafe_1_0_3.types.api.resource;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * Names a storage; its credentials are kept under this id.
 */
@Getter
@ToString
@EqualsAndHashCode
@RequiredArgsConstructor
public class StorageIdentifier {

    private final String id;
}
