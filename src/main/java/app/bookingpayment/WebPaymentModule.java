/*
 * Module for WebPaymentActivity that supplies a PaymentDataRepository wherever a
 * PaymentGatewayService is asked for.
 */
package app.bookingpayment;

import app.bookingpayment.factories.PaymentDataRepository;
import app.bookingpayment.gateway.PaymentGatewayService;
import app.di2.ActivityModule;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity;

public class WebPaymentModule extends ActivityModule<WebPaymentActivity> {

    /**
     * Returns the argument itself, with no wrapping or copying.
     */
    public PaymentGatewayService bindWebPayment(PaymentDataRepository webPaymentRepository) {
        return webPaymentRepository;
    }
}
