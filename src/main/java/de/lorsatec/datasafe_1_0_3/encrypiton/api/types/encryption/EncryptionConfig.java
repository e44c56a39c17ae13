/*
 * Bundles the key-creation settings for new keystores with the CMS content encryption settings;
 * Lombok adds the getters.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class EncryptionConfig {

    private final KeyCreationConfig keys;
    private final CmsEncryptionConfig cms;
}
