package de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * The content encryption algorithm of CMS envelopes, as its object identifier.
 */
@Getter
@RequiredArgsConstructor
public class ASNCmsEncryptionConfig {

    private final ASN1ObjectIdentifier algorithm;
}
