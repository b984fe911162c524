package app.booking.di;

import app.ticket.navigation.PassView;

import com.daltetra.alsa.modules.booking.presentation.BookingActivity;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies PassView, which is the BookingActivity itself. No separate view object exists.
 */
public final class BookingViewFactory implements d_2<PassView> {
  private final BookingModule module;
  private final g_2<BookingActivity> activityProvider;

  private BookingViewFactory(BookingModule module,
      g_2<BookingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static BookingViewFactory create(BookingModule module,
      g_2<BookingActivity> activityProvider) {
    return new BookingViewFactory(module, activityProvider);
  }

  public static PassView provideInstance(BookingModule module,
      BookingActivity activity) {
    return f_2.e(module.provideBookingView(activity));
  }

  @Override
  public PassView get() {
    // Each call takes the activity from its provider.
    return provideInstance(module, activityProvider.get());
  }
}
