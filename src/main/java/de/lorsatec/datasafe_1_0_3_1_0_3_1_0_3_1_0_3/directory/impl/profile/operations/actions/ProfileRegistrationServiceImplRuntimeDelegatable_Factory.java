/*
 * Builds ProfileRegistrationServiceImplRuntimeDelegatable objects for Dagger from nine providers.
 * The constructor and create only keep the providers. Nothing is resolved until get() runs, which
 * asks every provider for a value and hands the nine results to the target constructor in a fixed
 * order. newInstance skips providers entirely and takes already resolved values in that same
 * order. It differs from the plain registration factory only in the leading OverridesRegistry
 * argument.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.config.DFSConfig;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.dfs.BucketAccessService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.DocumentKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.StorageKeyStoreOperations;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileRegistrationServiceImplRuntimeDelegatable;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.operations.actions.ProfileStoreService;

import javax.inject.Provider;

public final class ProfileRegistrationServiceImplRuntimeDelegatable_Factory implements Factory<ProfileRegistrationServiceImplRuntimeDelegatable> {
  /**
   * Resolved first in get() and passed as the constructor's leading argument. The other eight
   * providers match the plain registration factory one for one.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<ProfileStoreService> storeProfileProvider;

  private final Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider;

  private final Provider<DocumentKeyStoreOperations> keyStoreOperProvider;

  private final Provider<BucketAccessService> accessProvider;

  private final Provider<StorageCheckService> checkServiceProvider;

  private final Provider<StorageWriteService> writeServiceProvider;

  private final Provider<GsonSerde> serdeProvider;

  private final Provider<DFSConfig> dfsConfigProvider;

  /**
   * Only stores the providers, so creating the factory never touches storage, key stores or
   * configuration. No null check is made, so a null provider shows up only later, when get()
   * dereferences it.
   */
  public ProfileRegistrationServiceImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<ProfileStoreService> storeProfileProvider,
      Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<StorageCheckService> checkServiceProvider,
      Provider<StorageWriteService> writeServiceProvider,
      Provider<GsonSerde> serdeProvider,
      Provider<DFSConfig> dfsConfigProvider) {
    this.contextProvider = contextProvider;
    this.storeProfileProvider = storeProfileProvider;
    this.storageKeyStoreOperProvider = storageKeyStoreOperProvider;
    this.keyStoreOperProvider = keyStoreOperProvider;
    this.accessProvider = accessProvider;
    this.checkServiceProvider = checkServiceProvider;
    this.writeServiceProvider = writeServiceProvider;
    this.serdeProvider = serdeProvider;
    this.dfsConfigProvider = dfsConfigProvider;
  }

  /**
   * Each call resolves all nine providers again and returns a new object. Whether two results
   * share a dependency depends only on what each provider hands back. Java evaluates arguments
   * left to right, so the providers are queried in field order, context first and dfsConfig last.
   */
  @Override
  public ProfileRegistrationServiceImplRuntimeDelegatable get() {
    return new ProfileRegistrationServiceImplRuntimeDelegatable(
        contextProvider.get(),
        storeProfileProvider.get(),
        storageKeyStoreOperProvider.get(),
        keyStoreOperProvider.get(),
        accessProvider.get(),
        checkServiceProvider.get(),
        writeServiceProvider.get(),
        serdeProvider.get(),
        dfsConfigProvider.get());
  }

  /**
   * Static equivalent of the constructor, used to wire the factory from provider objects without
   * resolving any of them yet.
   */
  public static ProfileRegistrationServiceImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<ProfileStoreService> storeProfileProvider,
      Provider<StorageKeyStoreOperations> storageKeyStoreOperProvider,
      Provider<DocumentKeyStoreOperations> keyStoreOperProvider,
      Provider<BucketAccessService> accessProvider,
      Provider<StorageCheckService> checkServiceProvider,
      Provider<StorageWriteService> writeServiceProvider,
      Provider<GsonSerde> serdeProvider,
      Provider<DFSConfig> dfsConfigProvider) {
    return new ProfileRegistrationServiceImplRuntimeDelegatable_Factory(
        contextProvider,
        storeProfileProvider,
        storageKeyStoreOperProvider,
        keyStoreOperProvider,
        accessProvider,
        checkServiceProvider,
        writeServiceProvider,
        serdeProvider,
        dfsConfigProvider);
  }

  /**
   * Builds the object directly from ready values, for callers that already hold every dependency.
   * The parameter order must match the target constructor: context, storeProfile,
   * storageKeyStoreOper, keyStoreOper, access, checkService, writeService, serde, dfsConfig.
   */
  public static ProfileRegistrationServiceImplRuntimeDelegatable newInstance(
      OverridesRegistry context,
      ProfileStoreService storeProfile,
      StorageKeyStoreOperations storageKeyStoreOper,
      DocumentKeyStoreOperations keyStoreOper,
      BucketAccessService access,
      StorageCheckService checkService,
      StorageWriteService writeService,
      GsonSerde serde,
      DFSConfig dfsConfig) {
    return new ProfileRegistrationServiceImplRuntimeDelegatable(
        context,
        storeProfile,
        storageKeyStoreOper,
        keyStoreOper,
        access,
        checkService,
        writeService,
        serde,
        dfsConfig);
  }
}
