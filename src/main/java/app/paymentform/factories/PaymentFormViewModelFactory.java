package app.paymentform.factories;

import app.settings.AppSettingsSource;
import Oe.d_2;
import Oe.g_2;

/**
 * Builds a new PaymentFormViewModel on every get(). Callers that need one shared instance must
 * keep it themselves.
 */
public final class PaymentFormViewModelFactory implements d_2<PaymentFormViewModel> {
    private final g_2<AppSettingsSource> dependencyProvider;

    private PaymentFormViewModelFactory(g_2<AppSettingsSource> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public PaymentFormViewModel get() {
        return newInstance(dependencyProvider.get());
    }

    public static PaymentFormViewModelFactory create(
            g_2<AppSettingsSource> dependencyProvider) {
        return new PaymentFormViewModelFactory(dependencyProvider);
    }

    /**
     * Static path for building the view model without a provider.
     */
    public static PaymentFormViewModel newInstance(AppSettingsSource dependency) {
        return new PaymentFormViewModel(dependency);
    }
}
