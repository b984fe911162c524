package app.error;

import app.error.codes.ErrorMessages;

/**
 * An error code with its message.
 */
public class ErrorDetail {

    public final int code;

    public final String message;

    private ErrorDetail(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The message is the one ErrorMessages holds for the code. */
    public static ErrorDetail fromCode(int code) {
        return new ErrorDetail(code, ErrorMessages.errorMessage(code));
    }
}
