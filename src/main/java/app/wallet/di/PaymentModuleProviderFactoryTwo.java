/*
 * Supplies a PaymentGatewayService for Dagger: get() draws a PaymentDataRepository from its
 * provider and hands it, with the stored WalletModule, to newInstance, which calls
 * providePaymentRepository. Nothing is cached, so whether repeated get() calls share a service
 * depends on the module method.
 */
package app.wallet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.bookingpayment.factories.PaymentDataRepository;

import app.bookingpayment.gateway.PaymentGatewayService;

public final class PaymentModuleProviderFactoryTwo implements Factory<PaymentGatewayService> {
  private final WalletModule module;

  private final Provider<PaymentDataRepository> paymentDataRepositoryProvider;

  private PaymentModuleProviderFactoryTwo(WalletModule module,
      Provider<PaymentDataRepository> paymentDataRepositoryProvider) {
    this.module = module;
    this.paymentDataRepositoryProvider = paymentDataRepositoryProvider;
  }

  @Override
  public PaymentGatewayService get() {
    return newInstance(module, paymentDataRepositoryProvider.get());
  }

  public static PaymentModuleProviderFactoryTwo create(WalletModule module,
      Provider<PaymentDataRepository> paymentDataRepositoryProvider) {
    return new PaymentModuleProviderFactoryTwo(module, paymentDataRepositoryProvider);
  }

  public static PaymentGatewayService newInstance(WalletModule instance,
      PaymentDataRepository paymentDataRepository) {
    // checkNotNullFromProvides turns a null return into a NullPointerException; a non-null service
    // is passed through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRepository(paymentDataRepository));
  }
}
