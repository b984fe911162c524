/*
 * Binds BusTravelAdapter by passing a BusTravelAdapterFactory from argumentProvider to the
 * component's createFirstPresenter. The component is fixed at create time and the argument is
 * resolved on every get. The static provide carries the call, so it can be used without a factory
 * instance.
 */
package app.paymentsummary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import adapters.bustravel.BusTravelAdapter;
import adapters.bustravel.BusTravelAdapterFactory;

public final class ProvideFirstPresenterFactory implements Factory<BusTravelAdapter> {
    private final PaymentSummaryComponent module;

    private final Provider<BusTravelAdapterFactory> argumentProvider;

    private ProvideFirstPresenterFactory(PaymentSummaryComponent module,
                                         Provider<BusTravelAdapterFactory> argumentProvider) {
        this.module = module;
        this.argumentProvider = argumentProvider;
    }

    public static ProvideFirstPresenterFactory create(PaymentSummaryComponent module,
                                                      Provider<BusTravelAdapterFactory> argumentProvider) {
        return new ProvideFirstPresenterFactory(module, argumentProvider);
    }

    public static BusTravelAdapter provide(PaymentSummaryComponent module,
                                           BusTravelAdapterFactory argument) {
        // checkNotNullFromProvides throws if createFirstPresenter returns null instead of an
        // adapter.
        return Preconditions.checkNotNullFromProvides(module.createFirstPresenter(argument));
    }

    @Override
    public BusTravelAdapter get() {
        return provide(module, argumentProvider.get());
    }
}
