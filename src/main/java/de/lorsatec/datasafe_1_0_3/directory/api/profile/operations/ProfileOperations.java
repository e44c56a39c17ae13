package de.lorsatec.datasafe_1_0_3.directory.api.profile.operations;

/**
 * Every profile operation in one place.
 */
public interface ProfileOperations extends ProfileRegistrationService, ProfileRetrievalService,
        ProfileRemovalService, ProfileUpdatingService, ProfileStorageCredentialsService {
}
