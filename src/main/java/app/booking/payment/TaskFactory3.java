package app.booking.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.bookingpayment.gateway.PaymentGatewayService;

/**
 * Dagger factory that creates a new PaymentUrlTask around the PaymentGatewayService on every
 * get().
 */
public final class TaskFactory3 implements Factory<PaymentUrlTask> {
    private final Provider<PaymentGatewayService> repository;

    private TaskFactory3(Provider<PaymentGatewayService> repository) {
        this.repository = repository;
    }

    public static TaskFactory3 create(Provider<PaymentGatewayService> repository) {
        return new TaskFactory3(repository);
    }

    public static PaymentUrlTask provide(PaymentGatewayService repository) {
        return new PaymentUrlTask(repository);
    }

    @Override
    public PaymentUrlTask get() {
        return provide(repository.get());
    }
}
