/*
 * Supplies PaymentTask instances built from a BookingRepository, a PaymentGatewayService and a
 * DeviceInfo. create keeps the three Providers. get() pulls one value from each on every call and
 * passes them to provide, so each request returns a separate task whose payment must still be set
 * before it runs.
 */
package app.booking.payment;

import device.DeviceInfo;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.bookingpayment.gateway.PaymentGatewayService;
import repository.BookingRepository;

public final class PaymentTaskFactory implements Factory<PaymentTask> {
    private final Provider<BookingRepository> bookingRepository;

    private final Provider<PaymentGatewayService> paymentRepository;

    private final Provider<DeviceInfo> deviceInfo;

    private PaymentTaskFactory(
            Provider<BookingRepository> bookingRepository,
            Provider<PaymentGatewayService> paymentRepository,
            Provider<DeviceInfo> deviceInfo) {
        this.bookingRepository = bookingRepository;
        this.paymentRepository = paymentRepository;
        this.deviceInfo = deviceInfo;
    }

    public static PaymentTaskFactory create(Provider<BookingRepository> bookingRepository, Provider<PaymentGatewayService> paymentRepository, Provider<DeviceInfo> deviceInfo) {
        return new PaymentTaskFactory(bookingRepository, paymentRepository, deviceInfo);
    }

    /**
     * Takes the dependencies in the same order as the PaymentTask constructor and forwards them
     * unchanged.
     */
    public static PaymentTask provide(BookingRepository bookingRepository, PaymentGatewayService paymentRepository, DeviceInfo deviceInfo) {
        return new PaymentTask(bookingRepository, paymentRepository, deviceInfo);
    }

    @Override
    public PaymentTask get() {
        return provide(bookingRepository.get(), paymentRepository.get(), deviceInfo.get());
    }
}
