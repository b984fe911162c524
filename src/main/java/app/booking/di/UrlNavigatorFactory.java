/*
 * Exposes the BookingActivity as the UrlNavigator binding through
 * BookingModule.bindBookingNavigator. create keeps the module and an activity provider, and get()
 * resolves the activity and hands it to the static provideInstance.
 */
package app.booking.di;

import app.ticket.navigation.UrlNavigator;

import com.daltetra.alsa.modules.booking.presentation.BookingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies UrlNavigator, which is the BookingActivity itself, so navigation calls land on that
 * activity.
 */
public final class UrlNavigatorFactory implements Factory<UrlNavigator> {
  /**
   * Fixed at creation and shared by every get().
   */
  private final BookingModule module;
  private final Provider<BookingActivity> activityProvider;

  private UrlNavigatorFactory(BookingModule module,
      Provider<BookingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static UrlNavigatorFactory create(BookingModule module,
      Provider<BookingActivity> activityProvider) {
    return new UrlNavigatorFactory(module, activityProvider);
  }

  /**
   * Static, so the binding can be made from an activity already in hand; a null from
   * bindBookingNavigator becomes a NullPointerException via checkNotNullFromProvides.
   */
  public static UrlNavigator provideInstance(BookingModule module,
      BookingActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.bindBookingNavigator(activity));
  }

  @Override
  public UrlNavigator get() {
    // Each call takes the activity from its provider.
    return provideInstance(module, activityProvider.get());
  }
}
