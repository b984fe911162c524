/*
 * Dagger factory for BookingPaymentItemFactory. create wraps a presenter provider, and each get()
 * asks that provider for a presenter and builds a new item factory through newInstance, so no
 * factory is kept between calls.
 */
package app.bookingpayment.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentPresenter;

public final class BookingPaymentItemFactoryProvider
    implements Factory<BookingPaymentItemFactory> {
  private final Provider<BookingPaymentPresenter> presenterProvider;

  private BookingPaymentItemFactoryProvider(
      Provider<BookingPaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static BookingPaymentItemFactoryProvider create(
      Provider<BookingPaymentPresenter> presenterProvider) {
    return new BookingPaymentItemFactoryProvider(presenterProvider);
  }

  /**
   * Builds the factory straight from a presenter, with no provider involved.
   */
  public static BookingPaymentItemFactory newInstance(BookingPaymentPresenter presenter) {
    return new BookingPaymentItemFactory(presenter);
  }

  @Override
  public BookingPaymentItemFactory get() {
    return newInstance(presenterProvider.get());
  }
}
