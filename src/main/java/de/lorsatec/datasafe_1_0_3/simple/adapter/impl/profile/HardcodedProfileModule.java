package de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.EncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;

import dagger.Module;
import dagger.Provides;

/**
 * The keys a new user's keystore gets, as the encryption config says.
 */
@Module
public abstract class HardcodedProfileModule {

    @Provides
    public static KeyCreationConfig cmsEncryptionConfig(EncryptionConfig config) {
        return config.getKeys();
    }
}
