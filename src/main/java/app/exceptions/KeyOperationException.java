package app.exceptions;

/**
 * A key store operation failed.
 */
public class KeyOperationException extends Exception {

    public KeyOperationException(String message) {
        super(message);
    }
}
