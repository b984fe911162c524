/*
 * Hands out BookingSearchMapper instances through one shared factory. create always returns the
 * same holder instance, which is built on first use, while get and newInstance build a new mapper
 * on every call.
 */
package search.mapper;

import dagger.internal.Factory;

public final class BookingSearchMapperFactory implements Factory<BookingSearchMapper> {
  @Override
  public BookingSearchMapper get() {
    return newInstance();
  }

  public static BookingSearchMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookingSearchMapper newInstance() {
    return new BookingSearchMapper();
  }

  private static final class InstanceHolder {
    static final BookingSearchMapperFactory INSTANCE = new BookingSearchMapperFactory();
  }
}
