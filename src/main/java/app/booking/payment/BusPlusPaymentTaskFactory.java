/*
 * Produces BusPlusPaymentTask instances from a BookingRepository, a PaymentGatewayService and a
 * DeviceInfo. The static create method stores the three Providers. Each get() asks every Provider
 * for a value and passes the results to provide, which constructs a fresh task. provide can also
 * be called directly when the dependencies are already at hand.
 */
package app.booking.payment;

import device.DeviceInfo;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.bookingpayment.gateway.PaymentGatewayService;
import repository.BookingRepository;

public final class BusPlusPaymentTaskFactory implements Factory<BusPlusPaymentTask> {
    private final Provider<BookingRepository> bookingRepository;

    private final Provider<PaymentGatewayService> paymentRepository;

    private final Provider<DeviceInfo> deviceInfo;

    private BusPlusPaymentTaskFactory(
            Provider<BookingRepository> bookingRepository,
            Provider<PaymentGatewayService> paymentRepository,
            Provider<DeviceInfo> deviceInfo) {
        this.bookingRepository = bookingRepository;
        this.paymentRepository = paymentRepository;
        this.deviceInfo = deviceInfo;
    }

    public static BusPlusPaymentTaskFactory create(Provider<BookingRepository> bookingRepository,
            Provider<PaymentGatewayService> paymentRepository,
            Provider<DeviceInfo> deviceInfo) {
        return new BusPlusPaymentTaskFactory(bookingRepository, paymentRepository, deviceInfo);
    }

    /**
     * Keeps the constructor's order: booking repository, then gateway service, then device info.
     */
    public static BusPlusPaymentTask provide(BookingRepository bookingRepository,
            PaymentGatewayService paymentRepository, DeviceInfo deviceInfo) {
        return new BusPlusPaymentTask(bookingRepository,
                paymentRepository, deviceInfo);
    }

    @Override
    public BusPlusPaymentTask get() {
        return provide(bookingRepository.get(), paymentRepository.get(), deviceInfo.get());
    }
}
