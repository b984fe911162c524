package app.bookingpayment.factories;

import app.bookingpayment.network.BookingPaymentNetService;

/**
 * A factory
 * to create a {@link PaymentDataRepository}
 */
public final class PaymentGatewayFactory implements Oe.d_2<PaymentDataRepository>  {
  /**
   * Resolved on every get(), so each call returns a new PaymentDataRepository.
   */
  private final Oe.g_2<BookingPaymentNetService> netServiceProvider;

  private PaymentGatewayFactory(Oe.g_2<BookingPaymentNetService> netServiceProvider) {
    this.netServiceProvider = netServiceProvider;
  }

  public static PaymentGatewayFactory create(Oe.g_2<BookingPaymentNetService> netServiceProvider) {
    return new PaymentGatewayFactory(netServiceProvider);
  }

  /**
   * Direct construction path, used by get() and usable without the stored field.
   */
  public static PaymentDataRepository newInstance(BookingPaymentNetService netService) {
    return new PaymentDataRepository(netService);
  }

  @Override public PaymentDataRepository get() {
    return newInstance(netServiceProvider.get());
  }
}
