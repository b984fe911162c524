package app.exceptions;

/**
 * A key could not be loaded from the key store.
 */
public class KeyLoadException extends Exception {

    public KeyLoadException(String message) {
        super(message);
    }
}
