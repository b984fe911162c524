/*
 * Runs one carrier payment step. setParameters stores the step's inputs in fields. call then
 * builds a PaymentFormData with the booking's main passenger as purchaser, the device id and the
 * consent flag, sends it through payByCarrier, and wraps either the PaymentResult or an error kind
 * in a Result. Because the inputs are fields, an instance reused for the next step needs
 * setParameters again before its call.
 */
package paymentusecases;

import app.bookingpayment.gateway.PaymentGatewayService;
import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import device.DeviceInfo;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import paymentresults.PaymentResult;
import paymentrequest.PaymentFormData;
import usecase.UseCase;

/**
 * A step of the carrier payment of the booking: sends the buyer's data with the step's own data (the phone number
 * to bill, then the PIN the carrier sent) through the payment service. setParameters must run before call().
 */
public class CardPaymentUseCase implements UseCase<Result<PaymentResult>> {
    private final PaymentGatewayService payments;
    private final DeviceInfo deviceInfo;
    private String paymentData;
    private BookingModel booking;
    private PaymentModel payment;
    private boolean acceptsCommunications;

    public CardPaymentUseCase(PaymentGatewayService payments, DeviceInfo deviceInfo) {
        this.payments = payments;
        this.deviceInfo = deviceInfo;
    }

    public void setParameters(String paymentData, BookingModel booking, PaymentModel payment, boolean acceptsCommunications) {
        this.paymentData = paymentData;
        this.booking = booking;
        this.payment = payment;
        this.acceptsCommunications = acceptsCommunications;
    }

    @Override
    public Result<PaymentResult> call() {
        try {
            PaymentFormData request = new PaymentFormData(booking.getPassengersBooking().getMainPassenger(), payment,
                    deviceInfo.getDeviceId(), acceptsCommunications);
            // The step's data travels in the encrypted-data slot; the promotion code and card
            // number stay null.
            request.setEncryptedPaymentData(paymentData);
            return new Result<>(payments.payByCarrier(request));
        } catch (ValidationFailedException error) {
            return new Result<>(ItemGroup.of(error.getErrors()));
        } catch (ConnectionException e) {
            return new Result<>(Footer.create());
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
