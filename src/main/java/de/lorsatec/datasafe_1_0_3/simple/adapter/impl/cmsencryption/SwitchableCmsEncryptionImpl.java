package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.cmsencryption;

import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.ASNCmsEncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.CMSEncryptionServiceImpl;

import javax.inject.Inject;

/**
 * CMS encryption with the content algorithm of the caller's config
 * ({@link SwitchableCMSEncryptionModule#asnCmsEncryptionConfig}).
 */
public class SwitchableCmsEncryptionImpl extends CMSEncryptionServiceImpl {

    @Inject
    public SwitchableCmsEncryptionImpl(ASNCmsEncryptionConfig encryptionConfig) {
        super(encryptionConfig);
    }
}
