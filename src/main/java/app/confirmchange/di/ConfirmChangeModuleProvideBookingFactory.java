/*
 * Supplies a PaymentGatewayService by taking a PaymentDataRepository from its provider and running
 * it through ConfirmChangeModule.provideBooking. create fixes the module and provider once, and
 * every get() asks the provider again, so whether the same repository comes back depends on that
 * provider.
 */
package app.confirmchange.di;

import app.bookingpayment.factories.PaymentDataRepository;
import app.bookingpayment.gateway.PaymentGatewayService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmChangeModuleProvideBookingFactory
        implements Factory<PaymentGatewayService> {
    private final ConfirmChangeModule module;

    private final Provider<PaymentDataRepository> providerProvider;

    private ConfirmChangeModuleProvideBookingFactory(ConfirmChangeModule module,
                                                    Provider<PaymentDataRepository> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public PaymentGatewayService get() {
        // Since provideBooking hands back its argument, a null from the provider ends in a
        // NullPointerException from the check in proxyProvideBooking.
        return proxyProvideBooking(module, providerProvider.get());
    }

    public static ConfirmChangeModuleProvideBookingFactory create(ConfirmChangeModule module,
                                                                      Provider<PaymentDataRepository> providerProvider) {
        return new ConfirmChangeModuleProvideBookingFactory(module, providerProvider);
    }

    public static PaymentGatewayService proxyProvideBooking(ConfirmChangeModule instance,
                                                                PaymentDataRepository value) {
        // Throws NullPointerException on a null result and otherwise returns the value as is.
        return Preconditions.checkNotNullFromProvides(instance.provideBooking(value));
    }
}
