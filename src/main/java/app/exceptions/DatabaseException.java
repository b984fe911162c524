package app.exceptions;

/**
 * The local database failed.
 */
public class DatabaseException extends Exception {

    public DatabaseException(String message) {
        super(message);
    }
}
