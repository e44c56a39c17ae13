/*
 * Wires the whole library by hand from the caller's storage, configuration and optional overrides
 * registry, and exposes the finished top-level services. The constructor builds a graph of
 * providers in dependency order. It starts with configuration and storage instances, then
 * serialisation, key stores and caches, bucket access and profile services, and document and path
 * encryption. The private space, the inbox actions, and finally the versioned private space come
 * last, the versioned space sitting on top of the plain one. Almost every provider is wrapped by
 * single, so each service is created on first use and then shared by everything that depends on
 * it. Apart from a few configuration objects, nothing is instantiated until an accessor calls
 * get().
 */
package de.lorsatec.datasafe_1_0_3.services;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PublicKeyService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRegistrationService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRemovalService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileStorageCredentialsService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileUpdatingService;
import de.lorsatec.datasafe_1_0_3.directory.api.resource.ResourceResolver;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.dfs.BucketAccessServiceImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.dfs.RegexAccessServiceWithStorageCredentialsImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.DFSPrivateKeyServiceImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.DFSPublicKeyServiceImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.DefaultKeyStoreCacheRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.DocumentKeyStoreOperationsImpl;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.GenericKeystoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.GenericKeystoreOperationsRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.KeyStoreCache;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.keys.StorageKeyStoreOperationsImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileRegistrationServiceImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileRemovalServiceImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileRetrievalServiceImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileStorageCredentialsServiceImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileStoreService;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileStoreServiceRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileUpdatingServiceImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.resource.ResourceResolverImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerdeRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.cmsencryption.CMSEncryptionService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentReadService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.document.EncryptedDocumentWriteService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.KeyStoreService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.PublicKeySerde;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.PathEncryption;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.encryption.SymmetricPathEncryptionService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.CmsEncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.EncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.encryption.KeyCreationConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.cmsencryption.ASNCmsEncryptionConfig;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.document.CMSDocumentReadServiceRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.document.CMSDocumentWriteServiceRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore.KeyStoreServiceImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.keystore.PublicKeySerdeImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.ListInboxImpl;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.ListInboxImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.ReadFromInboxImpl;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.ReadFromInboxImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.RemoveFromInboxImpl;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.RemoveFromInboxImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.WriteToInboxImpl;
import de.lorsatec.datasafe_1_0_3.inbox.impl.actions.WriteToInboxImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedList;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedRead;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedRemove;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedWrite;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.VersionEncoderDecoder;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions.LatestListImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions.LatestReadImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions.LatestRemoveImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions.LatestWriteImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.PrivateSpaceService;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ListPrivate;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ReadFromPrivate;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.RemoveFromPrivate;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.WriteToPrivate;
import de.lorsatec.datasafe_1_0_3.privatestore.impl.PrivateSpaceServiceImpl;
import de.lorsatec.datasafe_1_0_3.privatestore.impl.actions.EncryptedResourceResolverImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.privatestore.impl.actions.ListPrivateImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.privatestore.impl.actions.ReadFromPrivateImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.privatestore.impl.actions.RemoveFromPrivateImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.privatestore.impl.actions.WriteToPrivateImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.cmsencryption.SwitchableCMSEncryptionModule;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.cmsencryption.SwitchableCMSEncryptionModule_CmsEncryptionConfigFactory;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.cmsencryption.SwitchableCmsEncryptionImpl_Factory;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.config.PathEncryptionConfig;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.pathencryption.NoPathEncryptionImpl_Factory;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile.DFSRelativeProfileRegistrationServiceImpl_Factory;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile.DFSRelativeProfileRemovalServiceImpl_Factory;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile.DFSRelativeProfileRetrievalServiceImpl_Factory;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile.DFSRelativeProfileUpdatingServiceImpl_Factory;
import de.lorsatec.datasafe_1_0_3.simple.adapter.impl.profile.HardcodedProfileModule_CmsEncryptionConfigFactory;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption.IntegrityPreservingUriEncryptionRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption.PathEncryptionImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption.PathEncryptorDecryptor;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption.PathSegmentEncryptorDecryptorRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.DFSBasedProfileStorageImplRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.DefaultUserProfileCacheRuntimeDelegatable_Factory;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.UserProfileCache;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.metainfo.version.impl.version.latest.EncryptedLatestLinkServiceImpl_Factory;
import de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.metainfo.version.impl.version.latest.LatestPrivateSpaceImplRuntimeDelegatable_Factory;
import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;

import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;
import javax.inject.Provider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import lombok.Builder;
import org.cryptomator.siv.SivMode;

/**
 * Does the work of the dependency-injection component: builds every service of the library once,
 * through the committed factories, from the caller's config, storage and optional overrides, and
 * hands out the top-level services.
 */
public class SecurityServices {

    /**
     * Each field holds a single-instance provider. The accessors below call get(), so the first
     * call builds the service and its dependencies, and later calls return the same object.
     */
    private final Provider<ProfileOperations> userProfile;
    private final Provider<PublicKeyService> publicKeys;
    private final Provider<ResourceResolver> resourceResolver;
    private final Provider<PrivateSpaceService> privateSpace;
    private final Provider<ListInboxImpl> listInbox;
    private final Provider<ReadFromInboxImpl> readFromInbox;
    private final Provider<WriteToInboxImpl> writeToInbox;
    private final Provider<RemoveFromInboxImpl> removeFromInbox;
    /**
     * Built over the same private-space actions, and the same privateSpace instance, that the
     * plain service uses.
     */
    private final Provider<PrivateSpaceService> latestPrivateSpace;

    /**
     * @param config               where the storage root is and the keystore password
     * @param checkService         the storage: its five services, set together by the builder's storage(...)
     * @param overridesRegistry    classes that replace the defaults, or null
     * @param pathEncryptionConfig whether paths are encrypted (default: yes)
     * @param encryptionConfig     the keys a new user gets and the CMS algorithm (default: 1 and 1 key pairs, AES256_GCM)
     * @param dfsRelativeProfiles  profiles are not stored but derived from the storage root
     */
    @Builder
    private SecurityServices(DFSConfig config, StorageCheckService checkService, StorageListService listService,
                             StorageReadService readService, StorageRemoveService removeService,
                             StorageWriteService writeService, @Nullable OverridesRegistry overridesRegistry,
                             @Nullable PathEncryptionConfig pathEncryptionConfig,
                             @Nullable EncryptionConfig encryptionConfig, boolean dfsRelativeProfiles) {
        // A given config replaces the default entirely; its fields are not merged with it. The
        // value chosen here feeds both key creation and the CMS setup below, so both see the same
        // config.
        EncryptionConfig encryption = null != encryptionConfig ? encryptionConfig
                : new EncryptionConfig(new KeyCreationConfig(1, 1), new CmsEncryptionConfig("AES256_GCM"));

        // createNullable accepts a null registry. Every delegatable factory receives this
        // provider, and with a null value the private-store wrappers fall back to their default
        // implementations.
        Provider<OverridesRegistry> context = InstanceFactory.createNullable(overridesRegistry);
        // InstanceFactory.create rejects null, so config and all five storage services must be set
        // on the builder. A missing one fails here, before any service is built.
        Provider<DFSConfig> dfsConfig = InstanceFactory.create(config);
        Provider<StorageCheckService> check = InstanceFactory.create(checkService);
        Provider<StorageReadService> read = InstanceFactory.create(readService);
        Provider<StorageWriteService> write = InstanceFactory.create(writeService);
        Provider<StorageListService> list = InstanceFactory.create(listService);
        // remove is shared by profile removal, private removal and inbox removal.
        Provider<StorageRemoveService> remove = InstanceFactory.create(removeService);
        Provider<EncryptionConfig> encryptionConf = InstanceFactory.create(encryption);
        // Derives the key-creation settings from the chosen encryption config. It is not wrapped
        // in single, so the derivation runs on each get.
        Provider<KeyCreationConfig> keyCreation = HardcodedProfileModule_CmsEncryptionConfigFactory.create(encryptionConf);

        // From here on nearly every provider goes through single, so instances are shared: the
        // serde built here is the one every profile and key service receives.
        Provider<PublicKeySerde> publicKeySerde = single(PublicKeySerdeImplRuntimeDelegatable_Factory.create(context));
        Provider<GsonSerde> serde = single(GsonSerdeRuntimeDelegatable_Factory.create(context, publicKeySerde));
        // A fresh KeyStoreConfig and Juggler are created now, eagerly, and handed to the key-store
        // service as fixed instances.
        Provider<KeyStoreService> keyStoreService = single(KeyStoreServiceImplRuntimeDelegatable_Factory.create(
                context, InstanceFactory.create(new KeyStoreConfig()), InstanceFactory.create(new Juggler())));
        // Each cache gets a map of its own.
        Provider<KeyStoreCache> keyStoreCache = single(DefaultKeyStoreCacheRuntimeDelegatable_Factory.create(
                context, ConcurrentHashMap::new, ConcurrentHashMap::new));
        // Takes two map suppliers, like the key-store cache. The cache itself is single, so its
        // maps are created once.
        Provider<UserProfileCache> profileCache = single(DefaultUserProfileCacheRuntimeDelegatable_Factory.create(
                context, ConcurrentHashMap::new, ConcurrentHashMap::new));

        // Placeholder that breaks a cycle: bucket access needs the storage keystore operations,
        // which in turn need bucket access and profile retrieval. It is handed out now and gets
        // its real provider from setDelegate below. Calling get() on it before then fails.
        DelegateFactory<StorageKeyStoreOperations> storageKeyStoreOper = new DelegateFactory<>();
        // Plain bucket access, used for profiles, key stores, removal and public keys. The private
        // space and inbox instead get accessWithCredentials below.
        Provider<BucketAccessService> access = single(
                BucketAccessServiceImplRuntimeDelegatable_Factory.create(context, storageKeyStoreOper));
        // Both the storage and the document keystore operations receive this one instance together
        // with the same keyStoreCache.
        Provider<GenericKeystoreOperations> genericOper = single(GenericKeystoreOperationsRuntimeDelegatable_Factory
                .create(context, keyCreation, dfsConfig, write, read, keyStoreCache, keyStoreService));
        // The flag picks the implementation. The relative variant takes only config, check and
        // access, so it has no cache and cannot be overridden. The stored variant reads profiles,
        // deserialises them with serde, and keeps them in the profile cache.
        Provider<ProfileRetrievalService> profileRetrieval = single(dfsRelativeProfiles
                ? DFSRelativeProfileRetrievalServiceImpl_Factory.create(dfsConfig, check, access)
                : ProfileRetrievalServiceImplRuntimeDelegatable_Factory.create(
                        context, dfsConfig, read, check, access, serde, profileCache));
        // Completes the cycle and must run exactly once. It must also run before any service that
        // depends on bucket access is requested, which holds because nothing calls get() inside
        // this constructor.
        DelegateFactory.setDelegate(storageKeyStoreOper, single(StorageKeyStoreOperationsImplRuntimeDelegatable_Factory
                .create(context, serde, keyStoreService, genericOper, profileRetrieval, access, keyStoreCache)));
        // Built directly rather than through a delegatable factory, and without the registry, so
        // overrides cannot replace it. The lambda resolves its four dependencies on first get and
        // shares their single instances.
        Provider<DocumentKeyStoreOperations> documentKeyStoreOper = single(() -> new DocumentKeyStoreOperationsImpl(
                genericOper.get(), profileRetrieval.get(), access.get(), keyStoreCache.get()));
        // Handed to document reading and writing, path encryption, profile removal and updating,
        // storage credentials and the inbox, so all of them get keys through this one instance.
        Provider<PrivateKeyService> privateKeys = single(
                DFSPrivateKeyServiceImplRuntimeDelegatable_Factory.create(context, documentKeyStoreOper));
        // Only the stored-profile variants below use it. With dfsRelativeProfiles it is never
        // requested, so it is never built.
        Provider<ProfileStoreService> profileStore = single(ProfileStoreServiceRuntimeDelegatable_Factory.create(
                context, serde, profileCache, dfsConfig, access, write));

        // Each of the next three services follows the same flag. The relative variants drop the
        // profile store and profile cache and take no overrides registry.
        Provider<ProfileRegistrationService> registration = single(dfsRelativeProfiles
                ? DFSRelativeProfileRegistrationServiceImpl_Factory.create(
                        storageKeyStoreOper, documentKeyStoreOper, access, check, write, serde, dfsConfig)
                : ProfileRegistrationServiceImplRuntimeDelegatable_Factory.create(context, profileStore,
                        storageKeyStoreOper, documentKeyStoreOper, access, check, write, serde, dfsConfig));
        Provider<ProfileRemovalService> removal = single(dfsRelativeProfiles
                ? DFSRelativeProfileRemovalServiceImpl_Factory.create(
                        privateKeys, keyStoreCache, list, access, dfsConfig, remove, profileRetrieval)
                : ProfileRemovalServiceImplRuntimeDelegatable_Factory.create(context, privateKeys, keyStoreCache,
                        profileCache, list, access, dfsConfig, remove, profileRetrieval));
        Provider<ProfileUpdatingService> updating = single(dfsRelativeProfiles
                ? DFSRelativeProfileUpdatingServiceImpl_Factory.create(privateKeys, storageKeyStoreOper,
                        documentKeyStoreOper)
                : ProfileUpdatingServiceImplRuntimeDelegatable_Factory.create(
                        context, profileStore, privateKeys, storageKeyStoreOper, documentKeyStoreOper));
        // Same implementation under either flag.
        Provider<ProfileStorageCredentialsService> storageCredentials = single(
                ProfileStorageCredentialsServiceImplRuntimeDelegatable_Factory.create(
                        context, storageKeyStoreOper, privateKeys));
        // The profile facade collects the five profile services chosen above, so its behaviour
        // follows dfsRelativeProfiles.
        this.userProfile = single(DFSBasedProfileStorageImplRuntimeDelegatable_Factory.create(
                context, registration, profileRetrieval, removal, updating, storageCredentials));
        // Reads through the shared key-store cache and the plain bucket access.
        this.publicKeys = single(DFSPublicKeyServiceImplRuntimeDelegatable_Factory.create(
                context, keyStoreCache, access, profileRetrieval, read, serde));

        // Private space and inbox are reached with the storage credentials the user registered.
        Provider<BucketAccessService> accessWithCredentials = single(
                RegexAccessServiceWithStorageCredentialsImplRuntimeDelegatable_Factory.create(
                        context, storageKeyStoreOper));
        // The resolver that every private-space and inbox action starts from. It resolves against
        // the user's profile obtained from profileRetrieval.
        this.resourceResolver = single(ResourceResolverImplRuntimeDelegatable_Factory.create(
                context, profileRetrieval, accessWithCredentials));

        // Documents: CMS envelopes with the configured algorithm.
        Provider<CmsEncryptionConfig> cmsConfig = SwitchableCMSEncryptionModule_CmsEncryptionConfigFactory.create(
                encryptionConf);
        // A plain lambda, not single, so each get() recomputes the ASN.1 config. Because cms is
        // single, that happens when cms is first built.
        Provider<ASNCmsEncryptionConfig> asnConfig = () -> SwitchableCMSEncryptionModule.asnCmsEncryptionConfig(
                cmsConfig.get());
        // One CMS service, shared by the reader and the writer, so both use the algorithm from
        // encryptionConf.
        Provider<CMSEncryptionService> cms = single(SwitchableCmsEncryptionImpl_Factory.create(asnConfig));
        // Reading is given the private-key service. Writing is not; it receives a key with each
        // call instead, as WriteToPrivateImpl shows.
        Provider<EncryptedDocumentReadService> documentReader = single(
                CMSDocumentReadServiceRuntimeDelegatable_Factory.create(context, read, privateKeys, cms));
        Provider<EncryptedDocumentWriteService> documentWriter = single(
                CMSDocumentWriteServiceRuntimeDelegatable_Factory.create(context, write, cms));

        // Paths: encrypted per segment, unless switched off.
        Provider<PathEncryptorDecryptor> segmentEncryption = single(
                PathSegmentEncryptorDecryptorRuntimeDelegatable_Factory.create(context, SivMode::new));
        // Both path-encryption variants below are handed this provider, whatever the config says.
        Provider<SymmetricPathEncryptionService> uriEncryption = single(
                IntegrityPreservingUriEncryptionRuntimeDelegatable_Factory.create(context, segmentEncryption));
        // A null config means path encryption is on. For example, a config whose
        // getWithPathEncryption() returns false gives false and picks NoPathEncryptionImpl, which
        // takes no overrides registry.
        boolean withPathEncryption = null == pathEncryptionConfig || pathEncryptionConfig.getWithPathEncryption();
        Provider<PathEncryption> pathEncryption = single(withPathEncryption
                ? PathEncryptionImplRuntimeDelegatable_Factory.create(context, uriEncryption, privateKeys)
                : NoPathEncryptionImpl_Factory.create(uriEncryption, privateKeys));

        // One resolver instance is shared by all four private actions and by the versioned space's
        // links and writes, so they all encrypt paths the same way.
        Provider<EncryptedResourceResolver> encryptedResolver = single(
                EncryptedResourceResolverImplRuntimeDelegatable_Factory.create(
                        context, accessWithCredentials, resourceResolver, pathEncryption));
        // Listing talks to storage directly; read and write go through the CMS document services,
        // and remove through the storage remover.
        Provider<ListPrivate> listPrivate = single(
                ListPrivateImplRuntimeDelegatable_Factory.create(context, encryptedResolver, list));
        Provider<ReadFromPrivate> readPrivate = single(
                ReadFromPrivateImplRuntimeDelegatable_Factory.create(context, encryptedResolver, documentReader));
        Provider<WriteToPrivate> writePrivate = single(WriteToPrivateImplRuntimeDelegatable_Factory.create(
                context, privateKeys, encryptedResolver, documentWriter));
        Provider<RemoveFromPrivate> removePrivate = single(
                RemoveFromPrivateImplRuntimeDelegatable_Factory.create(context, encryptedResolver, remove));
        // Like the document keystore operations, the facade is built directly and cannot be
        // overridden, though its four actions can be, through their own wrappers.
        this.privateSpace = single(() -> new PrivateSpaceServiceImpl(
                listPrivate.get(), readPrivate.get(), writePrivate.get(), removePrivate.get()));

        // The inbox actions use resourceResolver directly, with no path encryption. Only writing
        // uses publicKeys.
        this.listInbox = single(ListInboxImplRuntimeDelegatable_Factory.create(
                context, privateKeys, profileRetrieval, resourceResolver, list));
        this.readFromInbox = single(ReadFromInboxImplRuntimeDelegatable_Factory.create(
                context, resourceResolver, documentReader));
        this.writeToInbox = single(WriteToInboxImplRuntimeDelegatable_Factory.create(
                context, publicKeys, resourceResolver, documentWriter));
        this.removeFromInbox = single(RemoveFromInboxImplRuntimeDelegatable_Factory.create(
                context, privateKeys, resourceResolver, remove));

        // Versioned space: each write a new version, an encrypted link to the latest.
        Provider<LatestDFSVersion> version = InstanceFactory.create(new LatestDFSVersion());
        // VersionEncoderDecoder::new serves as a provider, and single makes list and write share
        // one encoder.
        Provider<VersionEncoderDecoder> encoder = single(VersionEncoderDecoder::new);
        // Links are resolved through the same encrypted resolver and use the plain privateSpace,
        // not the versioned one.
        Provider<EncryptedLatestLinkService> links = single(
                EncryptedLatestLinkServiceImpl_Factory.create(encryptedResolver, privateSpace, profileRetrieval));
        // The four versioned actions wrap the plain private actions. List and write also take the
        // encoder, and write also the encrypted resolver. All four share the links service and the
        // version instance.
        Provider<VersionedList<LatestDFSVersion>> latestList = single(
                LatestListImplRuntimeDelegatable_Factory.create(context, version, encoder, listPrivate, links));
        Provider<VersionedRead<LatestDFSVersion>> latestRead = single(
                LatestReadImplRuntimeDelegatable_Factory.create(context, version, readPrivate, links));
        Provider<VersionedRemove<LatestDFSVersion>> latestRemove = single(
                LatestRemoveImplRuntimeDelegatable_Factory.create(context, version, removePrivate, links));
        Provider<VersionedWrite<LatestDFSVersion>> latestWrite = single(LatestWriteImplRuntimeDelegatable_Factory
                .create(context, version, encoder, encryptedResolver, writePrivate, links));
        // Exposed as a PrivateSpaceService, so callers use it exactly like privateSpace().
        this.latestPrivateSpace = single(LatestPrivateSpaceImplRuntimeDelegatable_Factory.create(
                context, version, latestList, latestRead, latestRemove, latestWrite));
    }

    /**
     * Register, read, update and remove users, and their storage credentials.
     */
    public ProfileOperations userProfile() {
        // Every accessor returns the shared instance: repeated calls give the same object, built
        // on the first call.
        return userProfile.get();
    }

    /**
     * Other users' public keys.
     */
    public PublicKeyService publicKeys() {
        return publicKeys.get();
    }

    /**
     * A user's relative paths resolved in their private space or inbox.
     */
    public ResourceResolver resourceResolver() {
        return resourceResolver.get();
    }

    /**
     * The user's private space: documents with encrypted content and paths.
     */
    public PrivateSpaceService privateSpace() {
        return privateSpace.get();
    }

    /**
     * The user's private space where each write is a new version and reads give the latest.
     */
    public PrivateSpaceService latestPrivateSpace() {
        return latestPrivateSpace.get();
    }

    /**
     * The inbox actions are returned as their implementation classes rather than as interfaces,
     * each one a single shared instance.
     */
    public ListInboxImpl listInbox() {
        return listInbox.get();
    }

    public ReadFromInboxImpl readFromInbox() {
        return readFromInbox.get();
    }

    /**
     * One document to the inboxes of other users, encrypted with their public keys.
     */
    public WriteToInboxImpl writeToInbox() {
        return writeToInbox.get();
    }

    public RemoveFromInboxImpl removeFromInbox() {
        return removeFromInbox.get();
    }

    public static class SecurityServicesBuilder {

        /**
         * Sets one storage that implements all five storage interfaces.
         */
        public <S extends StorageCheckService & StorageListService & StorageReadService & StorageRemoveService
                & StorageWriteService> SecurityServicesBuilder storage(S storage) {
            // One object is passed five times. A storage whose services differ must instead be set
            // through the five separate setters.
            return checkService(storage).listService(storage).readService(storage).removeService(storage)
                    .writeService(storage);
        }
    }

    /**
     * One instance per graph of what the factory builds.
     */
    private static <T> Provider<T> single(Provider<? extends T> factory) {
        // DoubleCheck builds on the first get() with double-checked locking and returns that
        // instance afterwards. The ::get adapts Provider<? extends T> to Provider<T>, so the
        // result can be stored under the interface type.
        return DoubleCheck.provider(factory)::get;
    }
}
