package app.confirmchange.di;

import app.bookingpayment.factory.PaymentTypeSelectorFactory;
import adapters.VisitableAdapter;
import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies a VisitableAdapter built around a PaymentTypeSelectorFactory.
 */
public final class ConfirmChangeModuleProvideConfirmationFactory
        implements d_2<VisitableAdapter> {
    private final ConfirmChangeModule module;

    private final g_2<PaymentTypeSelectorFactory> providerProvider;

    private ConfirmChangeModuleProvideConfirmationFactory(ConfirmChangeModule module,
                                                       g_2<PaymentTypeSelectorFactory> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    /**
     * Every call yields a distinct adapter, even if the provider returns the same factory, because
     * provideConfirmation constructs a new one each time.
     */
    @Override
    public VisitableAdapter get() {
        return proxyProvideConfirmation(module, providerProvider.get());
    }

    public static ConfirmChangeModuleProvideConfirmationFactory create(
            ConfirmChangeModule module,
            g_2<PaymentTypeSelectorFactory> providerProvider) {
        return new ConfirmChangeModuleProvideConfirmationFactory(module, providerProvider);
    }

    public static VisitableAdapter proxyProvideConfirmation(ConfirmChangeModule instance,
                                                              PaymentTypeSelectorFactory value) {
        return f_2.e(instance.provideConfirmation(value));
    }
}
