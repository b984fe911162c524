/*
 * create wraps a provider of PaymentGatewayService in the factory, whose constructor is private;
 * get() resolves that provider and hands the service to provide, which builds the use case.
 * provide also works on its own with a ready service, and no use case is kept between calls.
 */
package app.booking.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.bookingpayment.gateway.PaymentGatewayService;

/**
 * Dagger factory that builds a new GetGooglePaySessionUseCase around the PaymentGatewayService.
 */
public final class GetGooglePaySessionUseCaseFactory implements Factory<GetGooglePaySessionUseCase> {
    private final Provider<PaymentGatewayService> repository;

    private GetGooglePaySessionUseCaseFactory(Provider<PaymentGatewayService> repository) {
        this.repository = repository;
    }

    public static GetGooglePaySessionUseCaseFactory create(Provider<PaymentGatewayService> repository) {
        return new GetGooglePaySessionUseCaseFactory(repository);
    }

    public static GetGooglePaySessionUseCase provide(PaymentGatewayService repository) {
        return new GetGooglePaySessionUseCase(repository);
    }

    @Override
    public GetGooglePaySessionUseCase get() {
        // The repository provider is consulted on every get().
        return provide(repository.get());
    }
}
