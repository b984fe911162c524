/*
 * Dagger factory that obtains a PaymentTypeSelectorListener from
 * FastCheckoutModule.providePaymentTypeSelector for the FastCheckoutActivity supplied by its
 * provider. It follows the same steps as FastCheckoutFactory, which asks the same module and
 * activity for a PaymentPointsListener instead.
 */
package app.injection.factories;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener;
import com.daltetra.alsa.modules.quickBuy.presentation.fastCheckout.FastCheckoutActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FastCheckoutPaymentSelectorFactory implements Factory<PaymentTypeSelectorListener> {
    private final FastCheckoutModule module;

    private final Provider<FastCheckoutActivity> activityProvider;

    private FastCheckoutPaymentSelectorFactory(FastCheckoutModule module,
            Provider<FastCheckoutActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static FastCheckoutPaymentSelectorFactory create(FastCheckoutModule module,
            Provider<FastCheckoutActivity> activityProvider) {
        return new FastCheckoutPaymentSelectorFactory(module, activityProvider);
    }

    public static PaymentTypeSelectorListener newInstance(FastCheckoutModule module,
            FastCheckoutActivity activity) {
        // Rejects a null module result with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePaymentTypeSelector(activity));
    }

    @Override
    public PaymentTypeSelectorListener get() {
        // The activity provider is resolved on every call, and the module method runs again each
        // time.
        return newInstance(module, activityProvider.get());
    }
}
