/*
 * BaseError that also keeps a string code and message, taken either from an ErrorDetail or passed
 * in directly.
 */
package app.error;

public class ServerError extends BaseError{


    private String code;


    private String message;



    public ServerError(ErrorDetail detail) {
        super(detail);
        this.code = String.valueOf(detail.code);
        this.message = detail.message;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    public ServerError(String code, String message) {
        // The supplied code and message do not go into the detail. The detail is built from the
        // fixed code 10315, so getDetail and getCode can disagree.
        super(ErrorDetail.fromCode(10315));
        this.code = code;
        this.message = message;
    }


}
