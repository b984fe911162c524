/*
 * Dagger factory for a second VisitableAdapter binding in the quick buy module, next to the one
 * InvoiceModelFactory builds from a PaymentTypeSelectorFactory. Here the adapter is made from a
 * PaymentPointsViewHolderFactory resolved on each get(), while the module is captured once.
 */
package app.injection.factories;

import adapters.VisitableAdapter;
import app.quickbuy.injectors.QuickBuyResumeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import payment.points.adapters.PaymentPointsViewHolderFactory;

/**
 * Dagger factory that gets a VisitableAdapter from QuickBaseModule.provideViewHolderAdapter, using the
 * points view holder factory.
 */
public final class SummaryModelFactory<T extends QuickBuyResumeActivity> implements Factory<VisitableAdapter> {
    private final QuickBaseModule<T> module;

    private final Provider<PaymentPointsViewHolderFactory> sourceProvider;

    private SummaryModelFactory(QuickBaseModule<T> module,
            Provider<PaymentPointsViewHolderFactory> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static <T extends QuickBuyResumeActivity> SummaryModelFactory<T> create(
            QuickBaseModule<T> module, Provider<PaymentPointsViewHolderFactory> sourceProvider) {
        return new SummaryModelFactory<T>(module, sourceProvider);
    }

    public static <T extends QuickBuyResumeActivity> VisitableAdapter newInstance(
            QuickBaseModule<T> module, PaymentPointsViewHolderFactory source) {
        // Rejects a null adapter from the module with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideViewHolderAdapter(source));
    }

    @Override
    public VisitableAdapter get() {
        return newInstance(module, sourceProvider.get());
    }
}
