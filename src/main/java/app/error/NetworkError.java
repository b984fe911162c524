/*
 * BaseError subtype that adds nothing beyond the inherited ErrorDetail.
 */
package app.error;

public class NetworkError extends BaseError {

    public NetworkError(ErrorDetail detail) {
        super(detail);
    }
}
