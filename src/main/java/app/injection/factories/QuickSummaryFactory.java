/*
 * Dagger factory that obtains a PaymentPointsListener from QuickSummaryModule.provideListener for
 * the QuickSummaryActivity resolved from its provider. It follows the same steps as
 * FastCheckoutFactory, but for the summary activity and module.
 */
package app.injection.factories;

import com.daltetra.alsa.modules.quickBuy.presentation.summary.QuickSummaryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import payment.points.adapters.PaymentPointsListener;

public final class QuickSummaryFactory implements Factory<PaymentPointsListener> {
    private final QuickSummaryModule module;

    private final Provider<QuickSummaryActivity> activityProvider;

    private QuickSummaryFactory(QuickSummaryModule module,
            Provider<QuickSummaryActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static QuickSummaryFactory create(QuickSummaryModule module,
            Provider<QuickSummaryActivity> activityProvider) {
        return new QuickSummaryFactory(module, activityProvider);
    }

    public static PaymentPointsListener newInstance(QuickSummaryModule module,
            QuickSummaryActivity activity) {
        // A null from the module is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideListener(activity));
    }

    @Override
    public PaymentPointsListener get() {
        return newInstance(module, activityProvider.get());
    }
}
