/*
 * Supplies a UniqueTicketView to Dagger: each get() asks the activity provider for the current
 * BookingActivity and hands it, with the stored BookingModule, to bindInfoSearch.
 */
package app.booking.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.ticket.navigation.UniqueTicketView;

import com.daltetra.alsa.modules.booking.presentation.BookingActivity;

/**
 * This factory supplies UniqueTicketView, obtained from BookingModule.bindInfoSearch with the
 * current BookingActivity.
 */
public final class ProvideBookingDependencyFactory implements Factory<UniqueTicketView> {
  private final BookingModule module;

  private final Provider<BookingActivity> activityProvider;

  private ProvideBookingDependencyFactory(BookingModule module,
      Provider<BookingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public UniqueTicketView get() {
    // Nothing is cached here, so every call resolves the activity again and runs the module method
    // again.
    return provide(module, activityProvider.get());
  }

  public static ProvideBookingDependencyFactory create(BookingModule module,
      Provider<BookingActivity> activityProvider) {
    return new ProvideBookingDependencyFactory(module, activityProvider);
  }

  public static UniqueTicketView provide(BookingModule instance, BookingActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if bindInfoSearch returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindInfoSearch(activity));
  }
}
