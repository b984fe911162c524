/*
 * Supplies a new BookingMapper on every get from one factory instance that has no dependencies.
 */
package app.booking.mapper;

import dagger.internal.Factory;

public final class BookingMapperFactory implements Factory<BookingMapper> {
  /**
   * Class loading creates the shared factory lazily and only once, on the first call to instance.
   */
  private static final class Holder {
    static final BookingMapperFactory instance = new BookingMapperFactory();
  }

  public static BookingMapperFactory instance() {
    return Holder.instance;
  }

  public static BookingMapper newInstance() {
    return new BookingMapper();
  }

  @Override
  public BookingMapper get() {
    return newInstance();
  }
}
