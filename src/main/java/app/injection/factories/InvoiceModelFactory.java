/*
 * Dagger factory binding VisitableAdapter for the quick buy flow. The module instance is captured
 * once in create(), while the PaymentTypeSelectorFactory is pulled from its provider on each get()
 * and handed to the module.
 */
package app.injection.factories;

import adapters.VisitableAdapter;
import app.bookingpayment.factory.PaymentTypeSelectorFactory;
import app.quickbuy.injectors.QuickBuyResumeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that gets a VisitableAdapter from QuickBaseModule.provideFactoryAdapter, using the
 * payment type selector factory.
 */
public final class InvoiceModelFactory<T extends QuickBuyResumeActivity> implements Factory<VisitableAdapter> {
    private final QuickBaseModule<T> module;

    private final Provider<PaymentTypeSelectorFactory> sourceProvider;

    private InvoiceModelFactory(QuickBaseModule<T> module,
            Provider<PaymentTypeSelectorFactory> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static <T extends QuickBuyResumeActivity> InvoiceModelFactory<T> create(
            QuickBaseModule<T> module, Provider<PaymentTypeSelectorFactory> sourceProvider) {
        return new InvoiceModelFactory<T>(module, sourceProvider);
    }

    public static <T extends QuickBuyResumeActivity> VisitableAdapter newInstance(
            QuickBaseModule<T> module, PaymentTypeSelectorFactory source) {
        // If provideFactoryAdapter returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(module.provideFactoryAdapter(source));
    }

    @Override
    public VisitableAdapter get() {
        return newInstance(module, sourceProvider.get());
    }
}
