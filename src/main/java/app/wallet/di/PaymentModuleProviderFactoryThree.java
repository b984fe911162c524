/*
 * Connects a WalletModule instance and a selector-factory provider to Dagger's Factory interface.
 * Objects come only through create(), which keeps both references without resolving anything;
 * get() and outside callers both end in the static newInstance, so the null check there covers
 * either path.
 */
package app.wallet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import adapters.VisitableAdapter;

import app.bookingpayment.factory.PaymentTypeSelectorFactory;

/**
 * Dagger factory that obtains a VisitableAdapter from WalletModule.provideJobFactory. The selector
 * factory is fetched from its provider on every get().
 */
public final class PaymentModuleProviderFactoryThree implements Factory<VisitableAdapter> {
  private final WalletModule module;

  private final Provider<PaymentTypeSelectorFactory> paymentTypeSelectorFactoryProvider;

  private PaymentModuleProviderFactoryThree(WalletModule module,
      Provider<PaymentTypeSelectorFactory> paymentTypeSelectorFactoryProvider) {
    this.module = module;
    this.paymentTypeSelectorFactoryProvider = paymentTypeSelectorFactoryProvider;
  }

  @Override
  public VisitableAdapter get() {
    return newInstance(module, paymentTypeSelectorFactoryProvider.get());
  }

  public static PaymentModuleProviderFactoryThree create(WalletModule module,
      Provider<PaymentTypeSelectorFactory> paymentTypeSelectorFactoryProvider) {
    return new PaymentModuleProviderFactoryThree(module, paymentTypeSelectorFactoryProvider);
  }

  public static VisitableAdapter newInstance(WalletModule instance,
      PaymentTypeSelectorFactory paymentTypeSelectorFactory) {
    // A null from provideJobFactory raises a NullPointerException at this point, so a consumer of
    // the VisitableAdapter never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideJobFactory(paymentTypeSelectorFactory));
  }
}
