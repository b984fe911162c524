/*
 * Creates a PaymentFormViewModel from an AppSettingsSource on demand: create stores the provider,
 * and each get() resolves it and then calls the constructor through newInstance.
 */
package app.paymentform.factories;

import app.settings.AppSettingsSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentFormViewModelFactory implements Factory<PaymentFormViewModel> {
    private final Provider<AppSettingsSource> dependencyProvider;

    private PaymentFormViewModelFactory(Provider<AppSettingsSource> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public PaymentFormViewModel get() {
        return newInstance(dependencyProvider.get());
    }

    public static PaymentFormViewModelFactory create(
            Provider<AppSettingsSource> dependencyProvider) {
        return new PaymentFormViewModelFactory(dependencyProvider);
    }

    /**
     * Usable without a factory when the settings source is already resolved; the argument is not
     * null-checked.
     */
    public static PaymentFormViewModel newInstance(AppSettingsSource dependency) {
        return new PaymentFormViewModel(dependency);
    }
}
