/*
 * Wraps a single payment gateway model in a final field that is set once by the constructor and
 * returned as is by the getter.
 */
package app.googlepay.response;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;

public class PaymentGatewayWrapper {
    private final PaymentGatewayModel paymentGateway;

    public PaymentGatewayWrapper(PaymentGatewayModel paymentGateway) {
        this.paymentGateway = paymentGateway;
    }
    public PaymentGatewayModel getPaymentGateway() {
        return paymentGateway;
    }
}
