package app.booking.di;

import app.ticket.navigation.SearchNavigator;

import com.daltetra.alsa.modules.booking.presentation.BookingActivity;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies SearchNavigator, which is the BookingActivity itself via bindViewState. No separate
 * view-state object exists.
 */
public final class BookingViewStateFactory implements d_2<SearchNavigator> {
  private final BookingModule module;
  private final g_2<BookingActivity> bookingActivityProvider;

  private BookingViewStateFactory(BookingModule module,
      g_2<BookingActivity> bookingActivityProvider) {
    this.module = module;
    this.bookingActivityProvider = bookingActivityProvider;
  }

  public static BookingViewStateFactory create(BookingModule module,
      g_2<BookingActivity> bookingActivityProvider) {
    return new BookingViewStateFactory(module, bookingActivityProvider);
  }

  public static SearchNavigator provideInstance(BookingModule module,
      BookingActivity bookingActivity) {
    return f_2.e(module.bindViewState(bookingActivity));
  }

  @Override
  public SearchNavigator get() {
    // Each call takes the activity from its provider.
    return provideInstance(module, bookingActivityProvider.get());
  }
}
