/*
 * Supplies PassengersBaseHolder by giving the PassengersAdapterDelegate from argumentProvider to
 * the component's createSecondPresenter. Because createSecondPresenter constructs a new holder,
 * each get yields a distinct instance unless a scope around this factory caches it.
 */
package app.paymentsummary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.passengers.adapters.PassengersAdapterDelegate;
import app.passengers.adapters.PassengersBaseHolder;

public final class ProvideSecondPresenterFactory implements Factory<PassengersBaseHolder> {
    private final PaymentSummaryComponent module;

    /**
     * Resolved on each get rather than at construction, so the delegate's own binding decides
     * whether it is shared.
     */
    private final Provider<PassengersAdapterDelegate> argumentProvider;

    private ProvideSecondPresenterFactory(PaymentSummaryComponent module,
                                          Provider<PassengersAdapterDelegate> argumentProvider) {
        this.module = module;
        this.argumentProvider = argumentProvider;
    }

    public static ProvideSecondPresenterFactory create(PaymentSummaryComponent module,
                                                       Provider<PassengersAdapterDelegate> argumentProvider) {
        return new ProvideSecondPresenterFactory(module, argumentProvider);
    }

    public static PassengersBaseHolder provide(PaymentSummaryComponent module,
                                               PassengersAdapterDelegate argument) {
        // Throws through checkNotNullFromProvides if the component returns null.
        return Preconditions.checkNotNullFromProvides(module.createSecondPresenter(argument));
    }

    @Override
    public PassengersBaseHolder get() {
        return provide(module, argumentProvider.get());
    }
}
