package errors;

/**
 * The payment was not completed.
 */
public interface PaymentFailure extends Failure {
}
