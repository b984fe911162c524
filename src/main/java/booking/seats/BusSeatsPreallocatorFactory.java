/*
 * Supplies BusSeatsPreallocator instances through Dagger's Factory interface. It keeps providers
 * for the seat repository and the booking repository, and reads both on each get() to build a new
 * preallocator through newInstance.
 */
package booking.seats;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.seats.SeatRepository;
import repository.BookingRepository;

public final class BusSeatsPreallocatorFactory implements Factory<BusSeatsPreallocator> {
  /**
   * Despite its name, this provider yields a SeatRepository, which the preallocator uses to fetch
   * bus and seat details.
   */
  private final Provider<SeatRepository> allocationUseCaseProvider;
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private BusSeatsPreallocatorFactory(Provider<SeatRepository> allocationUseCaseProvider, Provider<BookingRepository> bookingRepositoryProvider) {
    this.allocationUseCaseProvider = allocationUseCaseProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public BusSeatsPreallocator get() {
    // Both providers are read on every call, so each get() returns a preallocator with fresh
    // working state.
    return newInstance(allocationUseCaseProvider.get(), bookingRepositoryProvider.get());
  }

  public static BusSeatsPreallocatorFactory create(
      Provider<SeatRepository> allocationUseCaseProvider, Provider<BookingRepository> bookingRepositoryProvider) {
    return new BusSeatsPreallocatorFactory(allocationUseCaseProvider, bookingRepositoryProvider);
  }

  public static BusSeatsPreallocator newInstance(
      SeatRepository seatsAllocationUseCase, BookingRepository bookingRepository) {
    return new BusSeatsPreallocator(seatsAllocationUseCase, bookingRepository);
  }
}
