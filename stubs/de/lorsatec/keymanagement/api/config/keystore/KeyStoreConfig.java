// Stand-in for the maker's key library (de.lorsatec.keymanagement), which is not fetched: only the
// members the keystore service calls.
package de.lorsatec.keymanagement.api.config.keystore;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The keystore type and the algorithms and sizes of the keys that go into a new keystore.
 */
@Getter
@RequiredArgsConstructor
public class KeyStoreConfig {

    private final String type;
    private final String keyPairAlgorithm;
    private final int keyPairSize;
    private final String signatureAlgorithm;
    private final String secretKeyAlgorithm;
    private final int secretKeySize;

    /**
     * BouncyCastle's UBER keystore (keeps the case of aliases and checks the key password on every
     * read, unlike PKCS12 and BCFKS), RSA-2048 key pairs with SHA256withRSA certificates, AES-256 secret keys.
     */
    public KeyStoreConfig() {
        this("UBER", "RSA", 2048, "SHA256withRSA", "AES", 256);
    }
}
