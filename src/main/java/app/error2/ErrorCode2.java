/*
 * Holder for one long error code; it has no setter.
 */
package app.error2;

public class ErrorCode2 {
  private long code;

  public ErrorCode2(long code) {
    this.code = code;
  }

  public long getCode() {
    return code;
  }
}
