/*
 * Builds a payment form request from four parts: the booking's main passenger, the payment data,
 * the device id and the buyer's promotion flag. It sends that request to the payment gateway and
 * wraps the returned card in a Result. call() never throws; each failure is returned as a Result
 * error.
 */
package wallet;

import app.bookingpayment.gateway.PaymentGatewayService;
import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import app.walletpayment.PaymentCard;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import device.DeviceInfo;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import paymentrequest.PaymentFormData;
import usecase.UseCase;

/**
 * Pays the booking with the user's wallet. setParams must run before call().
 */
public class WalletPaymentUseCase implements UseCase<Result<PaymentCard>> {
    private BookingModel booking;
    private PaymentModel payment;
    private final PaymentGatewayService paymentRepository;
    private final DeviceInfo deviceInfo;

    public WalletPaymentUseCase(PaymentGatewayService paymentRepository, DeviceInfo deviceInfo) {
        this.paymentRepository = paymentRepository;
        this.deviceInfo = deviceInfo;
    }

    public void setParams(BookingModel booking, PaymentModel payment) {
        this.booking = booking;
        this.payment = payment;
    }

    @Override
    public Result<PaymentCard> call() {
        // Without an earlier setParams, booking and payment are null; the NullPointerException
        // that follows falls to the last catch and gives Header.
        try {
            PaymentFormData request = new PaymentFormData(booking.getPassengersBooking().getMainPassenger(), payment,
                    deviceInfo.getDeviceId(), payment.getBuyerModel().isAlsaPromotionPayment());
            return new Result<>(paymentRepository.getGatewayResult(request));
        } catch (ValidationFailedException error) {
            return new Result<>(ItemGroup.of(error.getErrors()));
        } catch (ConnectionException e) {
            return new Result<>(Footer.create());
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
