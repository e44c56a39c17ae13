package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.cmsencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.CmsEncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.EncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.ASNCmsEncryptionConfig;

import dagger.Module;
import dagger.Provides;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.cms.CMSAlgorithm;

/**
 * CMS encryption as the caller's EncryptionConfig names it.
 */
@Module
public abstract class SwitchableCMSEncryptionModule {

    @Provides
    public static CmsEncryptionConfig cmsEncryptionConfig(EncryptionConfig config) {
        return config.getCms();
    }

    /**
     * The content algorithm is the {@link CMSAlgorithm} constant of the configured name, such as AES256_GCM.
     */
    @Provides
    public static ASNCmsEncryptionConfig asnCmsEncryptionConfig(CmsEncryptionConfig config) {
        try {
            Object algorithm = CMSAlgorithm.class.getField(config.getAlgo()).get(null);
            if (algorithm instanceof ASN1ObjectIdentifier) {
                return new ASNCmsEncryptionConfig((ASN1ObjectIdentifier) algorithm);
            }
        } catch (NoSuchFieldException | IllegalAccessException ex) {
            // not a CMSAlgorithm constant: reported below
        }

        throw new IllegalArgumentException("Unknown CMS content encryption algorithm: " + config.getAlgo());
    }
}
