package app.booking.di;

import app.mapper2.BookingItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BookingItemMapper from provideDefaultBookingPresenter, which creates a new instance
 * on every call. Only the module is needed.
 */
public final class ReviewsPresenterFactory implements Factory<BookingItemMapper> {
  private final BookingModule module;

  private ReviewsPresenterFactory(BookingModule module) {
    this.module = module;
  }

  public static ReviewsPresenterFactory create(BookingModule module) {
    return new ReviewsPresenterFactory(module);
  }

  public static BookingItemMapper provideInstance(BookingModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDefaultBookingPresenter());
  }

  @Override
  public BookingItemMapper get() {
    return provideInstance(module);
  }
}
