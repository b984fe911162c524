package app.confirmchange.di;

import app.bookingpayment.factories.PaymentTypesRepository;
import app.bookingpayment.gateway.PaymentTypeRepository;
import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies PaymentTypeRepository. The singular interface is served by PaymentTypesRepository,
 * which provideInfo returns unchanged.
 */
public final class ConfirmChangeModuleProvideInfoFactory
        implements d_2<PaymentTypeRepository> {
    private final ConfirmChangeModule module;

    private final g_2<PaymentTypesRepository> providerProvider;

    private ConfirmChangeModuleProvideInfoFactory(ConfirmChangeModule module,
                                                 g_2<PaymentTypesRepository> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    /**
     * Looks up a value on each call with no caching. Instance sharing comes only from
     * providerProvider.
     */
    @Override
    public PaymentTypeRepository get() {
        return proxyProvideInfo(module, providerProvider.get());
    }

    public static ConfirmChangeModuleProvideInfoFactory create(
            ConfirmChangeModule module,
            g_2<PaymentTypesRepository> providerProvider) {
        return new ConfirmChangeModuleProvideInfoFactory(module, providerProvider);
    }

    public static PaymentTypeRepository proxyProvideInfo(ConfirmChangeModule instance,
                                                             PaymentTypesRepository value) {
        return f_2.e(instance.provideInfo(value));
    }
}
