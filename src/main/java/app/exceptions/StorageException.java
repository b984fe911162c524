/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package app.exceptions;

/**
 * Local storage failed.
 */
public class StorageException extends Exception {

    public StorageException(String message) {
        super(message);
    }
}
