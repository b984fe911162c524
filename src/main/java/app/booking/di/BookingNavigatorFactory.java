package app.booking.di;

import app.ticket.navigation.UrlNavigator;

import com.daltetra.alsa.modules.booking.presentation.BookingActivity;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies UrlNavigator, which is the BookingActivity itself, so navigation calls land on that
 * activity.
 */
public final class BookingNavigatorFactory implements d_2<UrlNavigator> {
  private final BookingModule module;
  private final g_2<BookingActivity> activityProvider;

  private BookingNavigatorFactory(BookingModule module,
      g_2<BookingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static BookingNavigatorFactory create(BookingModule module,
      g_2<BookingActivity> activityProvider) {
    return new BookingNavigatorFactory(module, activityProvider);
  }

  public static UrlNavigator provideInstance(BookingModule module,
      BookingActivity activity) {
    return f_2.e(module.bindBookingNavigator(activity));
  }

  @Override
  public UrlNavigator get() {
    // Each call takes the activity from its provider.
    return provideInstance(module, activityProvider.get());
  }
}
