/*
 * Builds a PaymentFormTask from a PaymentGatewayService and a DeviceInfo. Each get() reads both
 * Providers and calls provide, producing a new task that still needs setBookingAndPayment before
 * call().
 */
package app.booking.payment;

import device.DeviceInfo;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.bookingpayment.gateway.PaymentGatewayService;

public final class PaymentFormTaskFactory implements Factory<PaymentFormTask> {
    private final Provider<PaymentGatewayService> repository;

    private final Provider<DeviceInfo> deviceInfo;

    private PaymentFormTaskFactory(Provider<PaymentGatewayService> repository,
            Provider<DeviceInfo> deviceInfo) {
        this.repository = repository;
        this.deviceInfo = deviceInfo;
    }

    public static PaymentFormTaskFactory create(Provider<PaymentGatewayService> repository,
            Provider<DeviceInfo> deviceInfo) {
        return new PaymentFormTaskFactory(repository, deviceInfo);
    }

    /**
     * For callers that already hold both dependencies; it passes them straight to the task
     * constructor.
     */
    public static PaymentFormTask provide(PaymentGatewayService repository, DeviceInfo deviceInfo) {
        return new PaymentFormTask(repository, deviceInfo);
    }

    @Override
    public PaymentFormTask get() {
        return provide(repository.get(), deviceInfo.get());
    }
}
