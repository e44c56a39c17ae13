/*
 * Unchecked exception that carries only a message, so callers need no throws clause.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.exceptions;

public class UserNotFoundException extends RuntimeException {
    public UserNotFoundException(String message) {
        super(message);
    }
}
