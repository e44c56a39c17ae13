package de.lorsatec.datasafe_1_0_3.services;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRegistrationService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.dfs.BucketAccessServiceImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.DefaultKeyStoreCacheRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.DocumentKeyStoreOperationsImpl;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.GenericKeystoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.GenericKeystoreOperationsRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.KeyStoreCache;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.StorageKeyStoreOperationsImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileRegistrationServiceImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileRetrievalServiceImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileStoreService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileStoreServiceRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerdeRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.PublicKeySerde;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.CmsEncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.EncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore.KeyStoreServiceImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore.PublicKeySerdeImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.config.S103_PathEncryptionConfig;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.DefaultUserProfileCacheRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.UserProfileCache;
import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;

import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;
import javax.inject.Provider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import lombok.Builder;

/**
 * Does the work of the dependency-injection component: builds every service of the library once,
 * through the committed factories, from the caller's config, storage and optional overrides, and
 * hands out the top-level services.
 */
public class SecurityServices {

    private final Provider<ProfileRegistrationService> profileRegistration;
    private final Provider<ProfileRetrievalService> profileRetrieval;

    /**
     * @param config               where the storage root is and the keystore password
     * @param checkService         the storage: its five services, set together by the builder's storage(...)
     * @param overridesRegistry    classes that replace the defaults, or null
     * @param pathEncryptionConfig whether paths are encrypted (default: yes)
     * @param encryptionConfig     the keys a new user gets and the CMS algorithm (default: 1 and 1 key pairs, AES256_GCM)
     */
    @Builder
    private SecurityServices(DFSConfig config, StorageCheckService checkService, StorageListService listService,
                             StorageReadService readService, StorageRemoveService removeService,
                             StorageWriteService writeService, @Nullable OverridesRegistry overridesRegistry,
                             @Nullable S103_PathEncryptionConfig pathEncryptionConfig,
                             @Nullable EncryptionConfig encryptionConfig) {
        EncryptionConfig encryption = null != encryptionConfig ? encryptionConfig
                : new EncryptionConfig(new KeyCreationConfig(1, 1), new CmsEncryptionConfig("AES256_GCM"));

        Provider<OverridesRegistry> context = InstanceFactory.createNullable(overridesRegistry);
        Provider<DFSConfig> dfsConfig = InstanceFactory.create(config);
        Provider<StorageCheckService> check = InstanceFactory.create(checkService);
        Provider<StorageReadService> read = InstanceFactory.create(readService);
        Provider<StorageWriteService> write = InstanceFactory.create(writeService);
        Provider<KeyCreationConfig> keyCreation = InstanceFactory.create(encryption.getKeys());

        Provider<PublicKeySerde> publicKeySerde = single(PublicKeySerdeImplRuntimeDelegatable_Factory.create(context));
        Provider<GsonSerde> serde = single(GsonSerdeRuntimeDelegatable_Factory.create(context, publicKeySerde));
        Provider<KeyStoreService> keyStoreService = single(KeyStoreServiceImplRuntimeDelegatable_Factory.create(
                context, InstanceFactory.create(new KeyStoreConfig()), InstanceFactory.create(new Juggler())));
        // Each cache gets a map of its own.
        Provider<KeyStoreCache> keyStoreCache = single(DefaultKeyStoreCacheRuntimeDelegatable_Factory.create(
                context, ConcurrentHashMap::new, ConcurrentHashMap::new));
        Provider<UserProfileCache> profileCache = single(DefaultUserProfileCacheRuntimeDelegatable_Factory.create(
                context, ConcurrentHashMap::new, ConcurrentHashMap::new));

        DelegateFactory<StorageKeyStoreOperations> storageKeyStoreOper = new DelegateFactory<>();
        Provider<BucketAccessService> access = single(
                BucketAccessServiceImplRuntimeDelegatable_Factory.create(context, storageKeyStoreOper));
        Provider<GenericKeystoreOperations> genericOper = single(GenericKeystoreOperationsRuntimeDelegatable_Factory
                .create(context, keyCreation, dfsConfig, write, read, keyStoreCache, keyStoreService));
        this.profileRetrieval = single(ProfileRetrievalServiceImplRuntimeDelegatable_Factory.create(
                context, dfsConfig, read, check, access, serde, profileCache));
        DelegateFactory.setDelegate(storageKeyStoreOper, single(StorageKeyStoreOperationsImplRuntimeDelegatable_Factory
                .create(context, serde, keyStoreService, genericOper, profileRetrieval, access, keyStoreCache)));
        Provider<DocumentKeyStoreOperations> documentKeyStoreOper = single(() -> new DocumentKeyStoreOperationsImpl(
                genericOper.get(), profileRetrieval.get(), access.get(), keyStoreCache.get()));
        Provider<ProfileStoreService> profileStore = single(ProfileStoreServiceRuntimeDelegatable_Factory.create(
                context, serde, profileCache, dfsConfig, access, write));
        this.profileRegistration = single(ProfileRegistrationServiceImplRuntimeDelegatable_Factory.create(
                context, profileStore, storageKeyStoreOper, documentKeyStoreOper, access, check, write, serde,
                dfsConfig));
    }

    public ProfileRegistrationService profileRegistration() {
        return profileRegistration.get();
    }

    public ProfileRetrievalService profileRetrieval() {
        return profileRetrieval.get();
    }

    public static class SecurityServicesBuilder {

        /**
         * Sets one storage that implements all five storage interfaces.
         */
        public <S extends StorageCheckService & StorageListService & StorageReadService & StorageRemoveService
                & StorageWriteService> SecurityServicesBuilder storage(S storage) {
            return checkService(storage).listService(storage).readService(storage).removeService(storage)
                    .writeService(storage);
        }
    }

    /**
     * One instance per graph of what the factory builds.
     */
    private static <T> Provider<T> single(Provider<? extends T> factory) {
        Provider<? extends T> once = DoubleCheck.provider(factory);
        return once::get;
    }
}
