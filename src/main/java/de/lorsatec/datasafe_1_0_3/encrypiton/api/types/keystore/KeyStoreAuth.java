package de.lorsatec.datasafe_1_0_3.encrypiton.api.types.keystore;

import de.lorsatec.datasafe_1_0_3.types.api.types.ReadKeyPassword;
import de.lorsatec.datasafe_1_0_3.types.api.types.ReadStorePassword;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The password that opens a keystore and the one that opens its keys.
 */
@Getter
@RequiredArgsConstructor
public class KeyStoreAuth {

    private final ReadStorePassword readStorePassword;
    private final ReadKeyPassword readKeyPassword;
}
