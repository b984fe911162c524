/*
 * ServiceException whose code is always 1022, with a caller-supplied message.
 */
package app.error2;

public class ExpiredSessionException extends ServiceException {
  public ExpiredSessionException(String message) {
    super(1022, message);
  }
}
