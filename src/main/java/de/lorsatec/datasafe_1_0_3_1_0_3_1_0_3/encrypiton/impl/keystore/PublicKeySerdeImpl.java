/*
 * Converts public keys to and from Base64 text. The text wraps the DER key encoding, and
 * readPubKey reverses writePubKey.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.keystore;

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
    public PublicKeySerdeImpl() {}

    @SneakyThrows
    @Override
    public PublicKey readPubKey(String encoded) {
        // The decoded bytes are parsed as a DER SubjectPublicKeyInfo and turned into a key by
        // BouncyCastle's RSA key factory. Bad Base64 throws IllegalArgumentException, and checked
        // parse errors escape undeclared through SneakyThrows.
        return new KeyFactorySpi().generatePublic(
                SubjectPublicKeyInfo.getInstance(Base64.getDecoder().decode(encoded)));
    }

    @SneakyThrows
    @Override
    public String writePubKey(PublicKey publicKey) {
        // getEncoded gives the key's standard encoding, which is the SubjectPublicKeyInfo
        // structure that readPubKey parses.
        return Base64.getEncoder().encodeToString(publicKey.getEncoded());
    }
}
