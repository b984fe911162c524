package app.confirmchange.di;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener;
import com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangePresenter;
import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies PaymentTypeSelectorListener. Selector callbacks land on the ConfirmChangePresenter
 * itself, because providePaymentTypesSelector returns it unchanged.
 */
public final class ConfirmChangeModuleProvidePaymentTypesSelectorFactory
        implements d_2<PaymentTypeSelectorListener> {
    private final ConfirmChangeModule module;

    private final g_2<ConfirmChangePresenter> providerProvider;

    private ConfirmChangeModuleProvidePaymentTypesSelectorFactory(
            ConfirmChangeModule module,
            g_2<ConfirmChangePresenter> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    /**
     * Each call reads the presenter provider. Whether the listener and the screen's presenter are
     * the same object depends on that provider.
     */
    @Override
    public PaymentTypeSelectorListener get() {
        return proxyProvidePaymentTypesSelector(module, providerProvider.get());
    }

    public static ConfirmChangeModuleProvidePaymentTypesSelectorFactory create(
            ConfirmChangeModule module,
            g_2<ConfirmChangePresenter> providerProvider) {
        return new ConfirmChangeModuleProvidePaymentTypesSelectorFactory(module, providerProvider);
    }

    public static PaymentTypeSelectorListener proxyProvidePaymentTypesSelector(ConfirmChangeModule instance,
                                                                               ConfirmChangePresenter value) {
        return f_2.e(instance.providePaymentTypesSelector(value));
    }
}
