/*
 * Builds streaming CMS encryption and decryption around caller streams using BouncyCastle. Both
 * encryption methods fill a CMSEnvelopedDataStreamGenerator with recipients, either one per public
 * key or a single secret-key recipient. They then share open, which starts the envelope with the
 * configured content algorithm and wraps it so that closing also closes the target. Decryption
 * parses the recipient list, asks the caller for keys by id, and decrypts with the first recipient
 * that has a key.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.KeyID;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore.PublicKeyIDWithPublicKey;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.exceptions.DecryptionException;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.cmsencryption.decryptors.Decryptor;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.cmsencryption.decryptors.DecryptorFactory;

import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.Security;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.crypto.SecretKey;
import javax.inject.Inject;

import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;
import lombok.val;

import org.bouncycastle.cms.CMSEnvelopedDataParser;
import org.bouncycastle.cms.CMSEnvelopedDataStreamGenerator;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKEKRecipientInfoGenerator;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * CMS enveloped data: the content key is wrapped with a secret key (KEK recipient) or with each public
 * key (key transport recipient). A recipient is named by the UTF-8 bytes of its key id.
 */
@Slf4j
public class CMSEncryptionServiceImpl implements CMSEncryptionService {

    static {
        // AES-GCM and AES-CCM content encryption of CMS are found through the BouncyCastle provider.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * Its algorithm object identifier picks the content cipher for every envelope this instance
     * writes.
     */
    private final ASNCmsEncryptionConfig encryptionConfig;

    @Inject
    public CMSEncryptionServiceImpl(ASNCmsEncryptionConfig encryptionConfig) {
        this.encryptionConfig = encryptionConfig;
    }

    @Override
    @SneakyThrows
    public OutputStream buildEncryptionOutputStream(OutputStream dataContentStream, Set<PublicKeyIDWithPublicKey> publicKeys) {
        // One key-transport recipient is added per public key, in the set's iteration order.
        val generator = new CMSEnvelopedDataStreamGenerator();
        for (PublicKeyIDWithPublicKey publicKey : publicKeys) {
            generator.addRecipientInfoGenerator(
                    new JceKeyTransRecipientInfoGenerator(idBytes(publicKey.getKeyID()), publicKey.getPublicKey()));
        }

        return open(generator, dataContentStream);
    }

    @Override
    public OutputStream buildEncryptionOutputStream(OutputStream dataContentStream, SecretKey secretKey, KeyID keyID) {
        val generator = new CMSEnvelopedDataStreamGenerator();
        // Adds a single KEK recipient: the content key is wrapped with secretKey and labelled with
        // the bytes of keyID.
        generator.addRecipientInfoGenerator(new JceKEKRecipientInfoGenerator(idBytes(keyID), secretKey));
        return open(generator, dataContentStream);
    }

    @Override
    @SneakyThrows
    public InputStream buildDecryptionInputStream(InputStream inputStream, Function<Set<String>, Map<String, Key>> keysByIds) {
        // Key ids become map keys in envelope order; when two recipients share an id, the merge
        // function keeps the first one.
        Map<String, Decryptor> decryptors = new CMSEnvelopedDataParser(inputStream).getRecipientInfos()
                .getRecipients().stream()
                .map(DecryptorFactory::decryptor)
                .collect(Collectors.toMap(Decryptor::getKeyId, Function.identity(), (first, same) -> first, LinkedHashMap::new));

        // The caller sees every recipient id at once and returns only the keys it holds; ids
        // missing from its map are skipped.
        Map<String, Key> keys = keysByIds.apply(decryptors.keySet());
        for (Decryptor decryptor : decryptors.values()) {
            // The first recipient in envelope order that has a key wins. For example, with
            // recipients A and B and a key for B only, decryption uses B.
            Key key = keys.get(decryptor.getKeyId());
            if (null != key) {
                log.debug("Decrypting with key {}", decryptor.getKeyId());
                return new FilterInputStream(decryptor.decryptionStream(key)) {
                    // Closing the decrypted stream also closes the raw input, so the caller needs
                    // to close only the returned stream.
                    @Override
                    public void close() throws IOException {
                        super.close();
                        inputStream.close();
                    }
                };
            }
        }

        // Without a usable key the input is closed here, since no stream is returned for the
        // caller to close.
        inputStream.close();
        throw new DecryptionException("No key for any recipient of the document: " + decryptors.keySet());
    }

    @SneakyThrows
    private OutputStream open(CMSEnvelopedDataStreamGenerator generator, OutputStream dataContentStream) {
        OutputStream encrypting = generator.open(
                dataContentStream,
                new JceCMSContentEncryptorBuilder(encryptionConfig.getAlgorithm()).build());

        // Closing the generator's stream finishes the envelope but leaves the target open.
        return new FilterOutputStream(encrypting) {
            // Overridden because FilterOutputStream would otherwise pass array writes to the
            // encryptor one byte at a time.
            @Override
            public void write(byte[] bytes, int off, int len) throws IOException {
                out.write(bytes, off, len);
            }

            @Override
            public void close() throws IOException {
                // super.close flushes and closes the generator stream, which writes the end of the
                // envelope before the target is closed.
                super.close();
                dataContentStream.close();
            }
        };
    }

    /**
     * Example: key id abc becomes the three bytes 0x61 0x62 0x63.
     */
    private static byte[] idBytes(KeyID keyID) {
        return keyID.getValue().getBytes(StandardCharsets.UTF_8);
    }
}
