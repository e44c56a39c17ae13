// Stand-in for the maker's key library (de.lorsatec.keymanagement), which is not fetched: only the
// members the keystore service calls, generating real keys and certificates with the JDK and BouncyCastle.
package de.lorsatec.keymanagement.api;

import lombok.SneakyThrows;
import lombok.val;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.time.Instant;
import java.util.Date;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * Generates key pairs, self-signed certificates for them and secret keys.
 */
public class Juggler {

    private static final Duration CERTIFICATE_VALIDITY = Duration.ofDays(3650);

    @SneakyThrows
    public KeyPair generateKeyPair(String algorithm, int size) {
        val generator = KeyPairGenerator.getInstance(algorithm);
        generator.initialize(size);
        return generator.generateKeyPair();
    }

    /**
     * A certificate named CN=commonName for the key pair's public key, signed with its own private key.
     */
    @SneakyThrows
    public X509Certificate selfSignedCertificate(KeyPair keyPair, String signatureAlgorithm, String commonName) {
        val name = new X500Name("CN=" + commonName);
        val now = Instant.now();
        val builder = new JcaX509v3CertificateBuilder(
                name,
                BigInteger.valueOf(now.toEpochMilli()),
                Date.from(now),
                Date.from(now.plus(CERTIFICATE_VALIDITY)),
                name,
                keyPair.getPublic()
        );
        val signer = new JcaContentSignerBuilder(signatureAlgorithm).build(keyPair.getPrivate());
        return new JcaX509CertificateConverter().getCertificate(builder.build(signer));
    }

    @SneakyThrows
    public SecretKey generateSecretKey(String algorithm, int size) {
        val generator = KeyGenerator.getInstance(algorithm);
        generator.init(size);
        return generator.generateKey();
    }
}
