/*
 * Fallback GET gateway model with no locator, used when the payment URL matches no other gateway.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway;

public class WebPaymentGatewayModel  extends PaymentGatewayModel {

    public WebPaymentGatewayModel(String urlPayment, String urlOk, String urlKo) {
        super(urlPayment,urlOk, urlKo, TypeMethodPayment.GET);
    }


}
