/*
 * Pairs a loaded KeyStore with the passwords that open it and its keys, for use in key lookups.
 */
package de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore;

import java.security.KeyStore;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class KeyStoreAccess {

    private final KeyStore keyStore;
    private final KeyStoreAuth keyStoreAuth;
}
