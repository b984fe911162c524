/*
 * GET gateway model that carries a locator; the factory picks it when the payment URL equals
 * OGONE_URL exactly.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway;

public class PaymentGatewayOgoneModel extends PaymentGatewayModel {

    public static final String OGONE_URL = "token_payment";

    public PaymentGatewayOgoneModel(String urlPayment, String locator, String urlOk, String urlKo) {
        super(urlPayment, locator,urlOk, urlKo, TypeMethodPayment.GET);
    }
}
