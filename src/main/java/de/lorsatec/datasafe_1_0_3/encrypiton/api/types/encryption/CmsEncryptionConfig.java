package de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Names the content encryption algorithm of CMS envelopes, such as AES256_GCM.
 */
@Getter
@RequiredArgsConstructor
public class CmsEncryptionConfig {

    private final String algo;
}
