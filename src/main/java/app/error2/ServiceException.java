package app.error2;

/**
 * Checked exception pairing a message with a long code, which is kept in an ErrorCode2 and
 * returned by getCode.
 */
public class ServiceException extends Exception{

  private transient ErrorCode2 errorCode;

  public ServiceException(long code, String message) {
    super(message);
    errorCode = new ErrorCode2(code);
  }

  public long getCode(){
    return errorCode.getCode();
  }

}
