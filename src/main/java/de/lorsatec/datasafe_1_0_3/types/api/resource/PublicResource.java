package de.lorsatec.datasafe_1_0_3.types.api.resource;

/**
 * Resource whose location is stored as it is.
 */
public interface PublicResource {

    Uri location();
}
