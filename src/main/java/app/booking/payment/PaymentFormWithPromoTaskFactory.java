/*
 * Makes a new PaymentFormWithPromoTask on every get() by reading the PaymentGatewayService and
 * DeviceInfo Providers and passing the results to provide. The returned task is not ready to run
 * until setBookingAndPayment has been called on it.
 */
package app.booking.payment;

import device.DeviceInfo;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.bookingpayment.gateway.PaymentGatewayService;

public final class PaymentFormWithPromoTaskFactory implements Factory<PaymentFormWithPromoTask> {
    private final Provider<PaymentGatewayService> repository;

    private final Provider<DeviceInfo> deviceInfo;

    private PaymentFormWithPromoTaskFactory(Provider<PaymentGatewayService> repository,
            Provider<DeviceInfo> deviceInfo) {
        this.repository = repository;
        this.deviceInfo = deviceInfo;
    }

    public static PaymentFormWithPromoTaskFactory create(Provider<PaymentGatewayService> repository,
            Provider<DeviceInfo> deviceInfo) {
        return new PaymentFormWithPromoTaskFactory(repository, deviceInfo);
    }

    /**
     * Argument order follows the constructor: gateway service first, then device info.
     */
    public static PaymentFormWithPromoTask provide(PaymentGatewayService repository,
            DeviceInfo deviceInfo) {
        return new PaymentFormWithPromoTask(repository,
                deviceInfo);
    }

    @Override
    public PaymentFormWithPromoTask get() {
        return provide(repository.get(), deviceInfo.get());
    }
}
