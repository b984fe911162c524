/*
 * Dagger factory that obtains a PaymentPointsListener from FastCheckoutModule.provideListener,
 * passing the FastCheckoutActivity resolved from its provider. The module is fixed when create()
 * is called, while the activity is fetched again on every get().
 */
package app.injection.factories;

import com.daltetra.alsa.modules.quickBuy.presentation.fastCheckout.FastCheckoutActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import payment.points.adapters.PaymentPointsListener;

public final class FastCheckoutFactory implements Factory<PaymentPointsListener> {
    private final FastCheckoutModule module;

    private final Provider<FastCheckoutActivity> activityProvider;

    private FastCheckoutFactory(FastCheckoutModule module,
            Provider<FastCheckoutActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static FastCheckoutFactory create(FastCheckoutModule module,
            Provider<FastCheckoutActivity> activityProvider) {
        return new FastCheckoutFactory(module, activityProvider);
    }

    public static PaymentPointsListener newInstance(FastCheckoutModule module,
            FastCheckoutActivity activity) {
        // A null from provideListener is rejected with a NullPointerException rather than
        // returned.
        return Preconditions.checkNotNullFromProvides(module.provideListener(activity));
    }

    @Override
    public PaymentPointsListener get() {
        return newInstance(module, activityProvider.get());
    }
}
