/*
 * Supplies BusSeatsSelectedLoader instances through Dagger's Factory interface. It wraps a single
 * BookingRepository provider.
 */
package booking.seats;

import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.BookingRepository;

public final class BusSeatsSelectedLoaderFactory implements Factory<BusSeatsSelectedLoader> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private BusSeatsSelectedLoaderFactory(Provider<BookingRepository> bookingRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public BusSeatsSelectedLoader get() {
    // The provider is read on each call, so every get() returns a new loader.
    return newInstance(bookingRepositoryProvider.get());
  }

  public static BusSeatsSelectedLoaderFactory create(
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new BusSeatsSelectedLoaderFactory(bookingRepositoryProvider);
  }

  public static BusSeatsSelectedLoader newInstance(BookingRepository bookingRepository) {
    return new BusSeatsSelectedLoader(bookingRepository);
  }
}
