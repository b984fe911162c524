/*
 * Submits a payment, carrying the booking's promotion code when there is one. setBookingAndPayment
 * saves the booking and the payment and builds the PaymentFormData immediately, so it must run
 * before call(). call() then passes that request to submitPayment and returns the NameWrapper it
 * gets back.
 */
package app.booking.payment;

import device.DeviceInfo;
import usecase.UseCase;
import paymentrequest.PaymentFormData;
import app.bookingpayment.gateway.PaymentGatewayService;
import app.googlepay.response.NameWrapper;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;

public class PaymentFormWithPromoTask implements UseCase<Result<NameWrapper>> {
    private BookingModel booking;
    private PaymentModel payment;
    private PaymentFormData request;
    private final PaymentGatewayService repository;
    private final DeviceInfo deviceInfo;

    public PaymentFormWithPromoTask(PaymentGatewayService repository, DeviceInfo deviceInfo) {
        this.repository = repository;
        this.deviceInfo = deviceInfo;
    }

    private void buildRequest() {
        request = new PaymentFormData(booking.getPassengersBooking().getMainPassenger(), payment, deviceInfo.getDeviceId(), payment.getBuyerModel().isAlsaPromotionPayment());
        // The code is set only when hasPromotionalCode is true; otherwise the request goes out
        // without one.
        if (booking.hasPromotionalCode()) request.setPromotionCode(booking.getPromotionCode());
    }

    /**
     * Calling this again rebuilds the request from the new pair.
     */
    public void setBookingAndPayment(BookingModel booking, PaymentModel payment) {
        this.booking = booking;
        this.payment = payment;
        buildRequest();
    }

    @Override
    public Result<NameWrapper> call() {
        try {
            NameWrapper status = repository.submitPayment(request);
            return new Result<>(status);
        } catch (PaymentException e) {
            return new Result<>(Header.create());
        } catch (ValidationFailedException error) {
            return new Result<>(ItemGroup.of(error.getErrors()));
        } catch (ConnectionException e) {
            return new Result<>(Footer.create());
        }
    }
}
