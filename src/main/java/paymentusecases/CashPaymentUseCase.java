package paymentusecases;

import app.bookingpayment.gateway.PaymentGatewayService;
import device.DeviceInfo;

/**
 * The PIN step of the carrier payment: the same request, with the PIN as its data.
 */
public class CashPaymentUseCase extends CardPaymentUseCase {

    public CashPaymentUseCase(PaymentGatewayService payments, DeviceInfo deviceInfo) {
        super(payments, deviceInfo);
    }
}
