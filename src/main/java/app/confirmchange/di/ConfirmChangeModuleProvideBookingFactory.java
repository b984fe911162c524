package app.confirmchange.di;

import app.bookingpayment.factories.PaymentDataRepository;
import app.bookingpayment.gateway.PaymentGatewayService;
import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies PaymentGatewayService. The value is the PaymentDataRepository from the provider, which
 * provideBooking returns unchanged.
 */
public final class ConfirmChangeModuleProvideBookingFactory
        implements d_2<PaymentGatewayService> {
    private final ConfirmChangeModule module;

    private final g_2<PaymentDataRepository> providerProvider;

    private ConfirmChangeModuleProvideBookingFactory(ConfirmChangeModule module,
                                                    g_2<PaymentDataRepository> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    /**
     * Fetches a value on each call, so whether instances are shared is decided by
     * providerProvider.
     */
    @Override
    public PaymentGatewayService get() {
        return proxyProvideBooking(module, providerProvider.get());
    }

    public static ConfirmChangeModuleProvideBookingFactory create(ConfirmChangeModule module,
                                                                      g_2<PaymentDataRepository> providerProvider) {
        return new ConfirmChangeModuleProvideBookingFactory(module, providerProvider);
    }

    /**
     * Usable without a factory instance when the caller already holds a PaymentDataRepository.
     */
    public static PaymentGatewayService proxyProvideBooking(ConfirmChangeModule instance,
                                                                PaymentDataRepository value) {
        return f_2.e(instance.provideBooking(value));
    }
}
