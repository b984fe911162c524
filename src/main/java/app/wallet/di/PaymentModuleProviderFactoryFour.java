/*
 * Supplies a PaymentTypeRepository for Dagger from WalletModule.provideWalletPaymentRepository,
 * passing it a PaymentTypesRepository. The two types differ by one letter: the provider yields
 * PaymentTypesRepository from the factories package, while the result is PaymentTypeRepository
 * from the gateway package.
 */
package app.wallet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.bookingpayment.factories.PaymentTypesRepository;

import app.bookingpayment.gateway.PaymentTypeRepository;

public final class PaymentModuleProviderFactoryFour implements Factory<PaymentTypeRepository> {
  private final WalletModule module;

  private final Provider<PaymentTypesRepository> paymentTypesRepositoryProvider;

  private PaymentModuleProviderFactoryFour(WalletModule module,
      Provider<PaymentTypesRepository> paymentTypesRepositoryProvider) {
    this.module = module;
    this.paymentTypesRepositoryProvider = paymentTypesRepositoryProvider;
  }

  @Override
  public PaymentTypeRepository get() {
    return newInstance(module, paymentTypesRepositoryProvider.get());
  }

  public static PaymentModuleProviderFactoryFour create(WalletModule module,
      Provider<PaymentTypesRepository> paymentTypesRepositoryProvider) {
    return new PaymentModuleProviderFactoryFour(module, paymentTypesRepositoryProvider);
  }

  public static PaymentTypeRepository newInstance(WalletModule instance,
      PaymentTypesRepository paymentTypesRepository) {
    // A null from the module method becomes a NullPointerException here rather than being handed
    // to whatever depends on this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletPaymentRepository(paymentTypesRepository));
  }
}
