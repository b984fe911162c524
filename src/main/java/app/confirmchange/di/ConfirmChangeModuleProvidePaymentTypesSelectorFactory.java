/*
 * Resolves the PaymentTypeSelectorListener for the confirm-change screen: each get() takes a
 * ConfirmChangePresenter from the held provider and passes it to
 * ConfirmChangeModule.providePaymentTypesSelector, which returns the presenter typed as the
 * listener. Whether this listener is the same presenter object used elsewhere depends on whether
 * that provider returns one shared instance.
 */
package app.confirmchange.di;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener;
import com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmChangeModuleProvidePaymentTypesSelectorFactory
        implements Factory<PaymentTypeSelectorListener> {
    private final ConfirmChangeModule module;

    private final Provider<ConfirmChangePresenter> providerProvider;

    private ConfirmChangeModuleProvidePaymentTypesSelectorFactory(
            ConfirmChangeModule module,
            Provider<ConfirmChangePresenter> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public PaymentTypeSelectorListener get() {
        return proxyProvidePaymentTypesSelector(module, providerProvider.get());
    }

    public static ConfirmChangeModuleProvidePaymentTypesSelectorFactory create(
            ConfirmChangeModule module,
            Provider<ConfirmChangePresenter> providerProvider) {
        return new ConfirmChangeModuleProvidePaymentTypesSelectorFactory(module, providerProvider);
    }

    public static PaymentTypeSelectorListener proxyProvidePaymentTypesSelector(ConfirmChangeModule instance,
                                                                               ConfirmChangePresenter value) {
        // A null from the presenter provider survives the module method, so it is caught here and
        // thrown as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePaymentTypesSelector(value));
    }
}
