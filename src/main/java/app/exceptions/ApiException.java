package app.exceptions;

/**
 * The server answered a request with an error.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
