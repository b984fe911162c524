/*
 * Dagger factory for CheckoutPaymentService: create wraps a TicketNetService provider, newInstance
 * builds from a ready service, and get combines the two.
 */
package checkoutpayment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ticket.TicketNetService;

public final class CheckoutPaymentServiceFactory implements Factory<CheckoutPaymentService> {
  private final Provider<TicketNetService> checkoutServiceProvider;

  private CheckoutPaymentServiceFactory(Provider<TicketNetService> checkoutServiceProvider) {
    this.checkoutServiceProvider = checkoutServiceProvider;
  }

  public static CheckoutPaymentServiceFactory create(
      Provider<TicketNetService> checkoutServiceProvider) {
    return new CheckoutPaymentServiceFactory(checkoutServiceProvider);
  }

  public static CheckoutPaymentService newInstance(final TicketNetService checkoutService) {
    return new CheckoutPaymentService(checkoutService);
  }

  @Override
  public CheckoutPaymentService get() {
    // Pulls from the provider on every call and always builds a new CheckoutPaymentService, so
    // only the provider's scope decides whether the underlying service is shared.
    return newInstance(checkoutServiceProvider.get());
  }
}
