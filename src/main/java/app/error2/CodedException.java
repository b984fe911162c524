/*
 * Exception carrying a numeric code kept in an ErrorCode2; getCode narrows the stored long to int.
 */
package app.error2;

import core.BaseException;

public class CodedException extends BaseException {

  private transient ErrorCode2 errorCode;

  public CodedException(long code, String message) {
    super(message);
    errorCode = new ErrorCode2(code);
  }

  public int getCode() {
    return (int) errorCode.getCode();
  }
}
