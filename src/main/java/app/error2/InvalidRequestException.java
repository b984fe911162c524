package app.error2;

/**
 * ServiceException whose code is always 1001; only the message varies.
 */
public class InvalidRequestException extends ServiceException {

  public InvalidRequestException(String message) {
    super(1001, message);
  }
}
