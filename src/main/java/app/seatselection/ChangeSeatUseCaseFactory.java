/*
 * Dagger factory for ChangeSeatUseCase that takes the booking and seat repositories from
 * providers. get builds a new use case on every call and reads both providers each time.
 * newInstance lets callers construct one from ready repositories.
 */
package app.seatselection;

import repository.BookingRepository;
import app.seats.SeatRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChangeSeatUseCaseFactory implements Factory<ChangeSeatUseCase> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<SeatRepository> seatRepositoryProvider;

  private ChangeSeatUseCaseFactory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<SeatRepository> seatRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.seatRepositoryProvider = seatRepositoryProvider;
  }

  public static ChangeSeatUseCaseFactory create(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<SeatRepository> seatRepositoryProvider) {
    return new ChangeSeatUseCaseFactory(bookingRepositoryProvider, seatRepositoryProvider);
  }

  public static ChangeSeatUseCase newInstance(BookingRepository bookingRepository,
      SeatRepository seatRepository) {
    return new ChangeSeatUseCase(bookingRepository, seatRepository);
  }

  @Override
  public ChangeSeatUseCase get() {
    // Provider order must match the constructor: booking repository first, seat repository second.
    return newInstance(bookingRepositoryProvider.get(), seatRepositoryProvider.get());
  }
}
