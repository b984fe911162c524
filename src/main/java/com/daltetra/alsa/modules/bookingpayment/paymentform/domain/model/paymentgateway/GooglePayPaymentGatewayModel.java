/*
 * Gateway model that holds only a payment URL and a locator, so its OK URL, KO URL and method type
 * stay null.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway;

public class GooglePayPaymentGatewayModel  extends PaymentGatewayModel {

    public GooglePayPaymentGatewayModel(String urlPayment, String locator) {
        super(urlPayment, locator);
    }
}
