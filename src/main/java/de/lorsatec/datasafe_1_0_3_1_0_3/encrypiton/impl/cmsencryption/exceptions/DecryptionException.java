/*
 * Unchecked exception carrying only a message, with no cause attached.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.encrypiton.impl.cmsencryption.exceptions;

public class DecryptionException extends RuntimeException {
    public DecryptionException(String message) {
        super(message);
    }
}
