/*
 * Builds DFSBasedProfileStorageImplRuntimeDelegatable instances for Dagger from six providers: one
 * for the OverridesRegistry and five for the profile services that DFSBasedProfileStorageImpl also
 * takes. Each get() call asks every provider again and constructs a fresh object. Whether services
 * are shared across instances therefore depends only on how the providers are bound. create builds
 * the factory from providers, while newInstance skips providers and takes ready objects for
 * callers that already hold them.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRegistrationService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRemovalService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileStorageCredentialsService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileUpdatingService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;

import javax.inject.Provider;

public final class DFSBasedProfileStorageImplRuntimeDelegatable_Factory implements Factory<DFSBasedProfileStorageImplRuntimeDelegatable> {
  /**
   * Supplies the overrides registry. Its value goes in as the first constructor argument, ahead of
   * the five services, matching the constructor's parameter order.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<ProfileRegistrationService> registrationServiceProvider;

  private final Provider<ProfileRetrievalService> retrievalServiceProvider;

  private final Provider<ProfileRemovalService> removalServiceProvider;

  private final Provider<ProfileUpdatingService> updatingServiceProvider;

  private final Provider<ProfileStorageCredentialsService> storageCredentialsServiceProvider;

  public DFSBasedProfileStorageImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<ProfileRegistrationService> registrationServiceProvider,
      Provider<ProfileRetrievalService> retrievalServiceProvider,
      Provider<ProfileRemovalService> removalServiceProvider,
      Provider<ProfileUpdatingService> updatingServiceProvider,
      Provider<ProfileStorageCredentialsService> storageCredentialsServiceProvider) {
    this.contextProvider = contextProvider;
    this.registrationServiceProvider = registrationServiceProvider;
    this.retrievalServiceProvider = retrievalServiceProvider;
    this.removalServiceProvider = removalServiceProvider;
    this.updatingServiceProvider = updatingServiceProvider;
    this.storageCredentialsServiceProvider = storageCredentialsServiceProvider;
  }

  /**
   * Providers are queried left to right in constructor-parameter order, so any side effects of
   * their get() calls happen in that order too.
   */
  @Override
  public DFSBasedProfileStorageImplRuntimeDelegatable get() {
    return new DFSBasedProfileStorageImplRuntimeDelegatable(contextProvider.get(), registrationServiceProvider.get(), retrievalServiceProvider.get(), removalServiceProvider.get(), updatingServiceProvider.get(), storageCredentialsServiceProvider.get());
  }

  /**
   * Static equivalent of the public constructor. Returning a factory rather than an object lets
   * construction wait until get() is called.
   */
  public static DFSBasedProfileStorageImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<ProfileRegistrationService> registrationServiceProvider,
      Provider<ProfileRetrievalService> retrievalServiceProvider,
      Provider<ProfileRemovalService> removalServiceProvider,
      Provider<ProfileUpdatingService> updatingServiceProvider,
      Provider<ProfileStorageCredentialsService> storageCredentialsServiceProvider) {
    return new DFSBasedProfileStorageImplRuntimeDelegatable_Factory(contextProvider, registrationServiceProvider, retrievalServiceProvider, removalServiceProvider, updatingServiceProvider, storageCredentialsServiceProvider);
  }

  /**
   * Bypasses every provider and the factory itself; context and the services are passed through
   * unchanged.
   */
  public static DFSBasedProfileStorageImplRuntimeDelegatable newInstance(
      OverridesRegistry context,
      ProfileRegistrationService registrationService, ProfileRetrievalService retrievalService,
      ProfileRemovalService removalService, ProfileUpdatingService updatingService,
      ProfileStorageCredentialsService storageCredentialsService) {
    return new DFSBasedProfileStorageImplRuntimeDelegatable(context, registrationService, retrievalService, removalService, updatingService, storageCredentialsService);
  }
}
