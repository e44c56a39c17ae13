/*
 * Turns public keys into Base64 text and back again. writePubKey encodes the key's standard
 * encoded bytes. readPubKey reverses this by decoding the Base64, parsing it as
 * SubjectPublicKeyInfo and building the key with Bouncy Castle's RSA key factory, so reading
 * expects RSA keys.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.keystore;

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
        // For injection
    }

    /**
     * Checked key-parsing exceptions escape unchecked, and malformed Base64 input makes the
     * decoder throw IllegalArgumentException.
     */
    @SneakyThrows
    @Override
    public PublicKey readPubKey(String encoded) {
        return new KeyFactorySpi()
                .generatePublic(
                        SubjectPublicKeyInfo.getInstance(
                                Base64.getDecoder().decode(encoded)
                        )
                );
    }

    @SneakyThrows
    @Override
    public String writePubKey(PublicKey publicKey) {
        // A JCA public key's getEncoded gives X.509 SubjectPublicKeyInfo bytes, the same format
        // readPubKey parses.
        return Base64.getEncoder().encodeToString(publicKey.getEncoded());
    }
}
