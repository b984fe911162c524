/*
 * Starts a payment with the gateway. call() reloads the stored booking and builds a
 * PaymentFormData from the main passenger, the payment set earlier, the device id and the buyer
 * promotion flag. It adds the encrypted payment data when present, then routes the request by
 * payment type. setPayment must be called first. Every exception is caught and returned as a
 * Result holding an event.
 */
package app.booking.payment;

import device.DeviceInfo;
import usecase.UseCase;
import paymentrequest.PaymentFormData;
import app.bookingpayment.gateway.PaymentGatewayService;
import app.googlepay.response.PaymentGatewayWrapper;
import app.net.exception.ConnectionException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import repository.BookingRepository;

public class PaymentTask implements UseCase<Result<PaymentGatewayWrapper>> {
    private BookingModel booking;
    private PaymentModel payment;
    private PaymentFormData request;
    private final BookingRepository bookingRepository;
    private final PaymentGatewayService paymentRepository;
    private final DeviceInfo deviceInfo;

    public PaymentTask(BookingRepository bookingRepository, PaymentGatewayService paymentRepository, DeviceInfo deviceInfo) {
        this.bookingRepository = bookingRepository;
        this.paymentRepository = paymentRepository;
        this.deviceInfo = deviceInfo;
    }

    private void loadBooking() throws SessionException {
        booking = bookingRepository.getBooking();
    }

    private void buildRequest() {
        request = new PaymentFormData(booking.getPassengersBooking().getMainPassenger(), payment, deviceInfo.getDeviceId(), payment.getBuyerModel().isAlsaPromotionPayment());

        // A null or empty value is skipped, so the setter only runs when there is real content.
        if (payment.getEncryptedPaymentData() != null && !payment.getEncryptedPaymentData().isEmpty()) {
            request.setEncryptedPaymentData(payment.getEncryptedPaymentData());
        }
    }

    public void setPayment(PaymentModel payment) {
        this.payment = payment;
    }

    @Override
    public Result<PaymentGatewayWrapper> call() {
        try {
            loadBooking();
            buildRequest();
            PaymentGatewayModel gateway;
            // A payment type of exactly google goes to refundPayment. Every other type, including
            // google in a different letter case, goes to getGatewayModel.
            if (payment.getPaymentType().getPaymentType().equals("google")) {
                gateway = paymentRepository.refundPayment(request);
            } else {
                gateway = paymentRepository.getGatewayModel(request);
            }
            return new Result<>(new PaymentGatewayWrapper(gateway));
        } catch (ValidationFailedException error) {
            return new Result<>(ItemGroup.of(error.getErrors()));
        } catch (ConnectionException e) {
            return new Result<>(Footer.create());
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
