/*
 * Converts public keys to and from Base64 strings of their encoded form, with no state shared
 * between calls. Checked exceptions from decoding or key generation are rethrown unchecked because
 * of SneakyThrows.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.encrypiton.impl.keystore;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.PublicKeySerde;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;

import java.security.PublicKey;
import java.util.Base64;

import javax.inject.Inject;

import lombok.SneakyThrows;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jcajce.provider.asymmetric.rsa.KeyFactorySpi;

@RuntimeDelegate
public class PublicKeySerdeImpl implements PublicKeySerde {

    @Inject
    public PublicKeySerdeImpl() {
    }

    @SneakyThrows
    @Override
    public PublicKey readPubKey(String encoded) {
        // The decoded bytes are parsed as a SubjectPublicKeyInfo structure and turned into a key
        // by Bouncy Castle's RSA key factory, so the string must hold an encoded RSA public key.
        // Malformed Base64 makes the JDK decoder throw IllegalArgumentException.
        return new KeyFactorySpi().generatePublic(
                SubjectPublicKeyInfo.getInstance(Base64.getDecoder().decode(encoded)));
    }

    @SneakyThrows
    @Override
    public String writePubKey(PublicKey publicKey) {
        // Encodes whatever getEncoded returns; readPubKey can reverse this only when that encoding
        // is a SubjectPublicKeyInfo of an RSA key.
        return Base64.getEncoder().encodeToString(publicKey.getEncoded());
    }
}
