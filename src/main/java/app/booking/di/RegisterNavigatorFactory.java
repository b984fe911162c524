/*
 * Exposes the BookingActivity as the RegisterNavigator binding via
 * BookingModule.bindBookingContract. create keeps the module and an activity provider, and get()
 * resolves the activity and passes it to the static provideInstance.
 */
package app.booking.di;

import app.ticket.navigation.RegisterNavigator;

import com.daltetra.alsa.modules.booking.presentation.BookingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies RegisterNavigator, which is the BookingActivity itself. No separate navigator object
 * exists.
 */
public final class RegisterNavigatorFactory implements Factory<RegisterNavigator> {
  /**
   * Fixed at creation and shared by every get().
   */
  private final BookingModule module;
  private final Provider<BookingActivity> activityProvider;

  private RegisterNavigatorFactory(BookingModule module,
      Provider<BookingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static RegisterNavigatorFactory create(BookingModule module,
      Provider<BookingActivity> activityProvider) {
    return new RegisterNavigatorFactory(module, activityProvider);
  }

  /**
   * Static, so the binding can come from an activity already in hand; a null from
   * bindBookingContract triggers a NullPointerException via checkNotNullFromProvides.
   */
  public static RegisterNavigator provideInstance(BookingModule module,
      BookingActivity bookingActivity) {
    return Preconditions.checkNotNullFromProvides(module.bindBookingContract(bookingActivity));
  }

  @Override
  public RegisterNavigator get() {
    // Each call takes the activity from its provider.
    return provideInstance(module, activityProvider.get());
  }
}
