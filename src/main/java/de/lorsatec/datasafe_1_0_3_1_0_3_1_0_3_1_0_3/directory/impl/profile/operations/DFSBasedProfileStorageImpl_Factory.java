/*
 * Dagger factory for the plain DFSBasedProfileStorageImpl, with no OverridesRegistry involved. It
 * holds one provider per service, in constructor order. get() pulls a value from each provider and
 * builds a new instance every time. create wraps the providers, and newInstance constructs
 * directly from already resolved services.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRegistrationService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRemovalService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileRetrievalService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileStorageCredentialsService;
import de.lorsatec.datasafe_1_0_3.directory.api.profile.operations.ProfileUpdatingService;

import javax.inject.Provider;

public final class DFSBasedProfileStorageImpl_Factory implements Factory<DFSBasedProfileStorageImpl> {
  private final Provider<ProfileRegistrationService> registrationServiceProvider;

  private final Provider<ProfileRetrievalService> retrievalServiceProvider;

  private final Provider<ProfileRemovalService> removalServiceProvider;

  private final Provider<ProfileUpdatingService> updatingServiceProvider;

  private final Provider<ProfileStorageCredentialsService> storageCredentialsServiceProvider;

  public DFSBasedProfileStorageImpl_Factory(
      Provider<ProfileRegistrationService> registrationServiceProvider,
      Provider<ProfileRetrievalService> retrievalServiceProvider,
      Provider<ProfileRemovalService> removalServiceProvider,
      Provider<ProfileUpdatingService> updatingServiceProvider,
      Provider<ProfileStorageCredentialsService> storageCredentialsServiceProvider) {
    this.registrationServiceProvider = registrationServiceProvider;
    this.retrievalServiceProvider = retrievalServiceProvider;
    this.removalServiceProvider = removalServiceProvider;
    this.updatingServiceProvider = updatingServiceProvider;
    this.storageCredentialsServiceProvider = storageCredentialsServiceProvider;
  }

  /**
   * Arguments follow the constructor order: registration, retrieval, removal, updating, storage
   * credentials. The five are distinct service types, so a swapped argument fails to compile
   * rather than misrouting calls at runtime.
   */
  @Override
  public DFSBasedProfileStorageImpl get() {
    return new DFSBasedProfileStorageImpl(registrationServiceProvider.get(), retrievalServiceProvider.get(), removalServiceProvider.get(), updatingServiceProvider.get(), storageCredentialsServiceProvider.get());
  }

  public static DFSBasedProfileStorageImpl_Factory create(
      Provider<ProfileRegistrationService> registrationServiceProvider,
      Provider<ProfileRetrievalService> retrievalServiceProvider,
      Provider<ProfileRemovalService> removalServiceProvider,
      Provider<ProfileUpdatingService> updatingServiceProvider,
      Provider<ProfileStorageCredentialsService> storageCredentialsServiceProvider) {
    return new DFSBasedProfileStorageImpl_Factory(registrationServiceProvider, retrievalServiceProvider, removalServiceProvider, updatingServiceProvider, storageCredentialsServiceProvider);
  }

  /**
   * Same construction as get(), but with caller-supplied services, so no provider is consulted.
   */
  public static DFSBasedProfileStorageImpl newInstance(
      ProfileRegistrationService registrationService, ProfileRetrievalService retrievalService,
      ProfileRemovalService removalService, ProfileUpdatingService updatingService,
      ProfileStorageCredentialsService storageCredentialsService) {
    return new DFSBasedProfileStorageImpl(registrationService, retrievalService, removalService, updatingService, storageCredentialsService);
  }
}
