/*
 * A checked exception that keeps the message and the underlying cause for callers to inspect.
 */
package sdk.internal.core.crypto.errors;

/**
 * A payload that could not be decrypted (JweCodec.decrypt).
 */
public class DecryptionException extends Exception {
    public DecryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
