/*
 * Converts public keys to and from Base64 text of their encoded form. Reading goes through
 * SubjectPublicKeyInfo and Bouncy Castle's RSA key factory, so only RSA keys can be read back.
 * @SneakyThrows rethrows checked exceptions unchecked.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.PublicKeySerde;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import lombok.SneakyThrows;

import java.security.PublicKey;
import java.util.Base64;

import javax.inject.Inject;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jcajce.provider.asymmetric.rsa.KeyFactorySpi;

@RuntimeDelegate
public class PublicKeySerdeImpl implements PublicKeySerde {

    @Inject
    public PublicKeySerdeImpl() {
        // default
    }

    @Override
    @SneakyThrows
    public PublicKey readPubKey(String encoded) {
        // Malformed Base64 makes the decoder throw IllegalArgumentException before any key parsing
        // starts.
        return new KeyFactorySpi().generatePublic(
                SubjectPublicKeyInfo.getInstance(Base64.getDecoder().decode(encoded)));
    }

    @Override
    @SneakyThrows
    public String writePubKey(PublicKey publicKey) {
        // Writes getEncoded() output unchanged. readPubKey can parse it back only if that encoding
        // is SubjectPublicKeyInfo.
        return Base64.getEncoder().encodeToString(publicKey.getEncoded());
    }
}
