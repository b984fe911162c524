package app.exceptions;

/**
 * The server failed while handling a request.
 */
public class ServerException extends Exception {

    public ServerException(String message) {
        super(message);
    }
}
