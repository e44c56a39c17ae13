package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.cmsencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.CmsEncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.EncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyID;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.ASNCmsEncryptionConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedDataParser;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SwitchableCmsEncryptionTest {

    @Test
    void envelopeUsesTheConfiguredContentAlgorithmAndDecryptsBack() throws Exception {
        SwitchableCmsEncryptionImpl cms = SwitchableCmsEncryptionImpl_Factory.newInstance(asnConfig("AES128_CBC"));
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey secretKey = generator.generateKey();
        byte[] document = "document".getBytes(StandardCharsets.UTF_8);

        ByteArrayOutputStream envelope = new ByteArrayOutputStream();
        try (OutputStream out = cms.buildEncryptionOutputStream(envelope, secretKey, new KeyID("PRIVATE_SECRET_1"))) {
            out.write(document);
        }

        assertEquals(CMSAlgorithm.AES128_CBC.getId(),
                new CMSEnvelopedDataParser(envelope.toByteArray()).getEncryptionAlgOID());
        try (InputStream in = cms.buildDecryptionInputStream(
                new ByteArrayInputStream(envelope.toByteArray()), ids -> Map.of("PRIVATE_SECRET_1", secretKey))) {
            assertArrayEquals(document, in.readAllBytes());
        }
    }

    @Test
    void unknownAlgorithmNameIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> asnConfig("AES512_XYZ"));
    }

    private static ASNCmsEncryptionConfig asnConfig(String algo) {
        EncryptionConfig config = new EncryptionConfig(null, new CmsEncryptionConfig(algo));
        CmsEncryptionConfig cmsConfig = SwitchableCMSEncryptionModule_CmsEncryptionConfigFactory.create(() -> config).get();
        return SwitchableCMSEncryptionModule.asnCmsEncryptionConfig(cmsConfig);
    }
}
