/*
 * Exposes the BookingActivity as the SearchNavigator binding via BookingModule.bindViewState.
 * create keeps the module and an activity provider, and get() resolves the activity and forwards
 * it to the static provideInstance.
 */
package app.booking.di;

import app.ticket.navigation.SearchNavigator;

import com.daltetra.alsa.modules.booking.presentation.BookingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SearchNavigator, which is the BookingActivity itself via bindViewState. No separate
 * view-state object exists.
 */
public final class SearchNavigatorFactory implements Factory<SearchNavigator> {
  private final BookingModule module;
  /**
   * Read on every get(), so the activity handed to bindViewState is whatever this provider returns
   * at that call.
   */
  private final Provider<BookingActivity> bookingActivityProvider;

  private SearchNavigatorFactory(BookingModule module,
      Provider<BookingActivity> bookingActivityProvider) {
    this.module = module;
    this.bookingActivityProvider = bookingActivityProvider;
  }

  public static SearchNavigatorFactory create(BookingModule module,
      Provider<BookingActivity> bookingActivityProvider) {
    return new SearchNavigatorFactory(module, bookingActivityProvider);
  }

  /**
   * A null from bindViewState is turned into a NullPointerException by checkNotNullFromProvides.
   */
  public static SearchNavigator provideInstance(BookingModule module,
      BookingActivity bookingActivity) {
    return Preconditions.checkNotNullFromProvides(module.bindViewState(bookingActivity));
  }

  @Override
  public SearchNavigator get() {
    // Each call takes the activity from its provider.
    return provideInstance(module, bookingActivityProvider.get());
  }
}
