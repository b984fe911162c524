package app.booking.di;

import app.ticket.navigation.RegisterNavigator;

import com.daltetra.alsa.modules.booking.presentation.BookingActivity;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies RegisterNavigator, which is the BookingActivity itself. No separate navigator object
 * exists.
 */
public final class BookingContractFactory implements d_2<RegisterNavigator> {
  private final BookingModule module;
  private final g_2<BookingActivity> activityProvider;

  private BookingContractFactory(BookingModule module,
      g_2<BookingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static BookingContractFactory create(BookingModule module,
      g_2<BookingActivity> activityProvider) {
    return new BookingContractFactory(module, activityProvider);
  }

  public static RegisterNavigator provideInstance(BookingModule module,
      BookingActivity bookingActivity) {
    return f_2.e(module.bindBookingContract(bookingActivity));
  }

  @Override
  public RegisterNavigator get() {
    // Each call takes the activity from its provider.
    return provideInstance(module, activityProvider.get());
  }
}
