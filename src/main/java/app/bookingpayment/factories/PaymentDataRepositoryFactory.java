/*
 * Supplies PaymentDataRepository instances to the Dagger graph from a BookingPaymentNetService
 * provider. create stores the provider, and get pulls a net service from it on each call.
 * newInstance does the construction, so code outside the graph can also build a repository
 * directly from a service.
 */
package app.bookingpayment.factories;

import app.bookingpayment.network.BookingPaymentNetService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A factory
 * to create a {@link PaymentDataRepository}
 */
public final class PaymentDataRepositoryFactory implements Factory<PaymentDataRepository>  {
  private final Provider<BookingPaymentNetService> netServiceProvider;

  private PaymentDataRepositoryFactory(Provider<BookingPaymentNetService> netServiceProvider) {
    this.netServiceProvider = netServiceProvider;
  }

  public static PaymentDataRepositoryFactory create(Provider<BookingPaymentNetService> netServiceProvider) {
    return new PaymentDataRepositoryFactory(netServiceProvider);
  }

  public static PaymentDataRepository newInstance(BookingPaymentNetService netService) {
    return new PaymentDataRepository(netService);
  }

  @Override public PaymentDataRepository get() {
    return newInstance(netServiceProvider.get());
  }
}
