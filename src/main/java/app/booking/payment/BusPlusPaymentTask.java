/*
 * Sends a Bus Plus payment request. call() reloads the stored booking and builds a PaymentFormData
 * from the booking's main passenger, the payment set earlier, the device id and the buyer's
 * promotion flag. It then passes that request to the gateway service and wraps the returned
 * gateway model. setPayment must run before call(), because buildRequest reads the payment
 * directly. Exceptions never leave call(); each one is turned into a Result carrying an event
 * instead of data.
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
import jobevents.NoOp;
import repository.BookingRepository;

public class BusPlusPaymentTask implements UseCase<Result<PaymentGatewayWrapper>> {
    /**
     * booking and request are overwritten on each call(), so they only hold the data of the latest
     * run.
     */
    private BookingModel booking;
    private PaymentModel payment;
    private PaymentFormData request;
    private final BookingRepository bookingRepository;
    private final PaymentGatewayService paymentRepository;
    private final DeviceInfo deviceInfo;

    public BusPlusPaymentTask(BookingRepository bookingRepository, PaymentGatewayService paymentRepository, DeviceInfo deviceInfo) {
        this.bookingRepository = bookingRepository;
        this.paymentRepository = paymentRepository;
        this.deviceInfo = deviceInfo;
    }

    private void loadBooking() throws SessionException {
        booking = bookingRepository.getBooking();
    }

    private void buildRequest() {
        request = new PaymentFormData(booking.getPassengersBooking().getMainPassenger(), payment, deviceInfo.getDeviceId(), payment.getBuyerModel().isAlsaPromotionPayment());
        // The card number comes from the first ticket only, and only when the list is non-empty
        // and the number is non-null.
        if (booking.getTicketsList() != null && !booking.getTicketsList().isEmpty() && booking.getTicketsList().get(0).getBusPlusCardNumber() != null) {
            request.setBusPlusCardNumber(booking.getTicketsList().get(0).getBusPlusCardNumber());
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
            PaymentGatewayModel gateway = paymentRepository.cancelPayment(request);
            // a payment URL ending in "/ko" is reported as a failure
            if (gateway.getUrlPayment().endsWith("/ko")) return new Result<>(NoOp.create());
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
