/*
 * create keeps a PaymentGatewayService provider in the factory, whose constructor is private;
 * get() resolves it and passes the service to provide, which builds the PaymentUrlTask. provide
 * can also be called directly with a ready service, and no task is kept between calls.
 */
package app.booking.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.bookingpayment.gateway.PaymentGatewayService;

/**
 * Dagger factory that creates a new PaymentUrlTask around the PaymentGatewayService on every
 * get().
 */
public final class PaymentUrlTaskFactory implements Factory<PaymentUrlTask> {
    private final Provider<PaymentGatewayService> repository;

    private PaymentUrlTaskFactory(Provider<PaymentGatewayService> repository) {
        this.repository = repository;
    }

    public static PaymentUrlTaskFactory create(Provider<PaymentGatewayService> repository) {
        return new PaymentUrlTaskFactory(repository);
    }

    public static PaymentUrlTask provide(PaymentGatewayService repository) {
        return new PaymentUrlTask(repository);
    }

    @Override
    public PaymentUrlTask get() {
        return provide(repository.get());
    }
}
