/*
 * Looks up integer error codes in a read-only map filled once at class load through
 * MapHelper.putTwo; errorMessage returns the mapped text, or "unknown error code:" followed by the
 * code when nothing is mapped.
 */
package app.error.codes;

import com.huawei.location.MapHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ErrorMessages {

  private static final Map<Integer, String> CODES;
  static {
    HashMap<Integer, String> codes = new HashMap<>();

    MapHelper.putTwo(0, codes, "SUCCESS", 10000, "INTERNAL_ERROR");
    MapHelper.putTwo(10100, codes, "SCAN_RESULT_ERROR", 11000, "LOCATION_CLOUD_ERROR");

    CODES = Collections.unmodifiableMap(codes);
  }

  public static String errorMessage(int code) {
    String message = CODES.get(code);

    if (message == null) {
      return "unknown error code:" + code;
    } else {
      return message;
    }
  }
}
