package app.booking.di;

import app.mapper2.JourneySummaryMapper2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies JourneySummaryMapper2 from provideDefaultBookingPresenter, which creates a new instance
 * on every call. Only the module is needed.
 */
public final class ReviewsPresenterFactory implements Factory<JourneySummaryMapper2> {
  private final BookingModule module;

  private ReviewsPresenterFactory(BookingModule module) {
    this.module = module;
  }

  public static ReviewsPresenterFactory create(BookingModule module) {
    return new ReviewsPresenterFactory(module);
  }

  public static JourneySummaryMapper2 provideInstance(BookingModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDefaultBookingPresenter());
  }

  @Override
  public JourneySummaryMapper2 get() {
    return provideInstance(module);
  }
}
