package app.wallet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import adapters.BaseAdapter2;

import app.bookingpayment.factory.PaymentTypeSelectorFactory;

/**
 * Dagger factory that obtains a BaseAdapter2 from WalletModule.provideJobFactory. The selector
 * factory is fetched from its provider on every get().
 */
public final class PaymentModuleProviderFactoryThree implements Factory<BaseAdapter2> {
  private final WalletModule module;

  private final Provider<PaymentTypeSelectorFactory> paymentTypeSelectorFactoryProvider;

  private PaymentModuleProviderFactoryThree(WalletModule module,
      Provider<PaymentTypeSelectorFactory> paymentTypeSelectorFactoryProvider) {
    this.module = module;
    this.paymentTypeSelectorFactoryProvider = paymentTypeSelectorFactoryProvider;
  }

  @Override
  public BaseAdapter2 get() {
    return newInstance(module, paymentTypeSelectorFactoryProvider.get());
  }

  public static PaymentModuleProviderFactoryThree create(WalletModule module,
      Provider<PaymentTypeSelectorFactory> paymentTypeSelectorFactoryProvider) {
    return new PaymentModuleProviderFactoryThree(module, paymentTypeSelectorFactoryProvider);
  }

  public static BaseAdapter2 newInstance(WalletModule instance,
      PaymentTypeSelectorFactory paymentTypeSelectorFactory) {
    // A null from the module method raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideJobFactory(paymentTypeSelectorFactory));
  }
}
