package paymentresults;

import app.googlepay.response.NameWrapper;

/**
 * The answer to a step of a carrier (phone + PIN) payment: the carrier that bills the number, whether the payment
 * is done, and its data (the address of its OK page, which ends in the booking's locator).
 */
public class PaymentResult {
    private final NameWrapper operator;
    private final boolean completed;
    private final String paymentData;

    public PaymentResult(NameWrapper operator, boolean completed, String paymentData) {
        this.operator = operator;
        this.completed = completed;
        this.paymentData = paymentData;
    }

    public NameWrapper getOperator() {
        return operator;
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getPaymentData() {
        return paymentData;
    }
}
