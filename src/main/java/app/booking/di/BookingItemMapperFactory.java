package app.booking.di;

import app.mapper2.BookingItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BookingItemMapper from provideDefaultBookingPresenter, which creates a new instance
 * on every call. Only the module is needed.
 */
public final class BookingItemMapperFactory implements Factory<BookingItemMapper> {
  private final BookingModule module;

  private BookingItemMapperFactory(BookingModule module) {
    this.module = module;
  }

  public static BookingItemMapperFactory create(BookingModule module) {
    return new BookingItemMapperFactory(module);
  }

  public static BookingItemMapper provideInstance(BookingModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDefaultBookingPresenter());
  }

  @Override
  public BookingItemMapper get() {
    return provideInstance(module);
  }
}
