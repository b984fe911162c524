package app.bookingpayment;

import app.bookingpayment.factories.PaymentDataRepository;
import app.bookingpayment.gateway.PaymentGatewayService;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies the PaymentGatewayService for the web payment screen through
 * WebPaymentModule.bindWebPayment.
 */
public final class WebPaymentFactory implements d_2<PaymentGatewayService> {
  private final WebPaymentModule module;

  private final g_2<PaymentDataRepository> repositoryProvider;

  private WebPaymentFactory(WebPaymentModule module,
      g_2<PaymentDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static WebPaymentFactory create(WebPaymentModule module,
      g_2<PaymentDataRepository> repositoryProvider) {
    return new WebPaymentFactory(module, repositoryProvider);
  }

  public static PaymentGatewayService provideWebPayment(WebPaymentModule instance,
      PaymentDataRepository repository) {
    return f_2.e(instance.bindWebPayment(repository));
  }

  @Override
  public PaymentGatewayService get() {
    // The repository is fetched again on every get. Whether the instance is shared depends on
    // repositoryProvider.
    return provideWebPayment(module, repositoryProvider.get());
  }
}
