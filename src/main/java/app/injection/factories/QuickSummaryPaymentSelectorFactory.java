/*
 * Dagger factory that obtains a PaymentTypeSelectorListener from
 * QuickSummaryModule.providePaymentTypeSelector, passing the QuickSummaryActivity resolved from
 * its provider. The module stays the one given to create(), and the activity lookup and module
 * call are repeated on each get().
 */
package app.injection.factories;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener;
import com.daltetra.alsa.modules.quickBuy.presentation.summary.QuickSummaryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class QuickSummaryPaymentSelectorFactory implements Factory<PaymentTypeSelectorListener> {
    private final QuickSummaryModule module;

    private final Provider<QuickSummaryActivity> activityProvider;

    private QuickSummaryPaymentSelectorFactory(QuickSummaryModule module,
            Provider<QuickSummaryActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static QuickSummaryPaymentSelectorFactory create(QuickSummaryModule module,
            Provider<QuickSummaryActivity> activityProvider) {
        return new QuickSummaryPaymentSelectorFactory(module, activityProvider);
    }

    public static PaymentTypeSelectorListener newInstance(QuickSummaryModule module,
            QuickSummaryActivity activity) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.providePaymentTypeSelector(activity));
    }

    @Override
    public PaymentTypeSelectorListener get() {
        return newInstance(module, activityProvider.get());
    }
}
