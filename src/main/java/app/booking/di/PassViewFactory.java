/*
 * Maps the BookingActivity to the PassView binding through BookingModule.provideBookingView.
 * create captures the module and an activity provider, and get() resolves the activity and routes
 * it through the static provideInstance.
 */
package app.booking.di;

import app.ticket.navigation.PassView;

import com.daltetra.alsa.modules.booking.presentation.BookingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PassView, which is the BookingActivity itself. No separate view object exists.
 */
public final class PassViewFactory implements Factory<PassView> {
  private final BookingModule module;
  private final Provider<BookingActivity> activityProvider;

  private PassViewFactory(BookingModule module,
      Provider<BookingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static PassViewFactory create(BookingModule module,
      Provider<BookingActivity> activityProvider) {
    return new PassViewFactory(module, activityProvider);
  }

  public static PassView provideInstance(BookingModule module,
      BookingActivity activity) {
    // If provideBookingView returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting null reach code that depends on PassView.
    return Preconditions.checkNotNullFromProvides(module.provideBookingView(activity));
  }

  @Override
  public PassView get() {
    // Each call takes the activity from its provider.
    return provideInstance(module, activityProvider.get());
  }
}
