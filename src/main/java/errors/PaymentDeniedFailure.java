package errors;

/**
 * The payment was refused by the gateway.
 */
public interface PaymentDeniedFailure extends PaymentFailure {
}
