/*
 * Chooses the concrete gateway model from the payment URL string. build returns the POST split-URL
 * model when the URL contains TOKEN_URL, and otherwise the plain GET model. buildWallet first
 * checks for the locator-based model and then applies the same two rules.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.factory;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.BbvaPaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayOgoneModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.WebPaymentGatewayModel;

import javax.inject.Inject;

public class WebPaymentGatewayFactory {

    @Inject
    public WebPaymentGatewayFactory() {
    }

    /**
     * urlPayment must be non-null, because contains would throw a NullPointerException.
     */
    public PaymentGatewayModel build(String urlPayment, String urlOk, String urlKo) {
        if(urlPayment.contains(BbvaPaymentGatewayModel.TOKEN_URL)){
            return new BbvaPaymentGatewayModel(urlPayment,urlOk, urlKo);
        }else {
            return new WebPaymentGatewayModel(urlPayment,urlOk, urlKo);
        }
    }

    public PaymentGatewayModel buildWallet(String urlPayment, String urlOk, String urlKo, String locator) {
        // This branch needs both an exact match and a non-empty locator; for example, urlPayment
        // "token_payment" with a null locator falls through to the TOKEN_URL check and ends as the
        // GET model.
        if(urlPayment.equals(PaymentGatewayOgoneModel.OGONE_URL)&&locator!=null&&!locator.isEmpty()){
            return new PaymentGatewayOgoneModel(urlPayment,locator,urlOk, urlKo);
        }
        else if(urlPayment.contains(BbvaPaymentGatewayModel.TOKEN_URL)){
            return new BbvaPaymentGatewayModel(urlPayment,urlOk, urlKo);

        }else {
            return new WebPaymentGatewayModel(urlPayment,urlOk, urlKo);
        }
    }
}
