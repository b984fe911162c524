/*
 * Keeps a WebPaymentModule and a provider of PaymentDataRepository; get() resolves the repository
 * and passes it with the module to provideWebPayment, which asks bindWebPayment for the service.
 * provideWebPayment can also be called directly with a module and a repository, skipping the
 * provider.
 */
package app.bookingpayment;

import app.bookingpayment.factories.PaymentDataRepository;
import app.bookingpayment.gateway.PaymentGatewayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PaymentGatewayService for the web payment screen through
 * WebPaymentModule.bindWebPayment.
 */
public final class PaymentGatewayServiceFactory implements Factory<PaymentGatewayService> {
  private final WebPaymentModule module;

  private final Provider<PaymentDataRepository> repositoryProvider;

  private PaymentGatewayServiceFactory(WebPaymentModule module,
      Provider<PaymentDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static PaymentGatewayServiceFactory create(WebPaymentModule module,
      Provider<PaymentDataRepository> repositoryProvider) {
    return new PaymentGatewayServiceFactory(module, repositoryProvider);
  }

  public static PaymentGatewayService provideWebPayment(WebPaymentModule instance,
      PaymentDataRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if bindWebPayment returns null, so
    // callers of this factory never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.bindWebPayment(repository));
  }

  @Override
  public PaymentGatewayService get() {
    // The repository is fetched again on every get. Whether the instance is shared depends on
    // repositoryProvider.
    return provideWebPayment(module, repositoryProvider.get());
  }
}
