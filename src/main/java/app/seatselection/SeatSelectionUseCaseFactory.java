/*
 * Dagger factory for SeatSelectionUseCase that takes the seat and booking repositories from
 * providers. Each get builds a new use case from fresh provider results, while newInstance builds
 * one straight from ready repositories. create is the only way to build the factory itself.
 */
package app.seatselection;

import repository.BookingRepository;
import app.seats.SeatRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SeatSelectionUseCaseFactory implements Factory<SeatSelectionUseCase> {
  private final Provider<SeatRepository> seatRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private SeatSelectionUseCaseFactory(Provider<SeatRepository> seatRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    this.seatRepositoryProvider = seatRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  public static SeatSelectionUseCaseFactory create(Provider<SeatRepository> seatRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new SeatSelectionUseCaseFactory(seatRepositoryProvider, bookingRepositoryProvider);
  }

  public static SeatSelectionUseCase newInstance(SeatRepository seatRepository,
      BookingRepository bookingRepository) {
    return new SeatSelectionUseCase(seatRepository, bookingRepository);
  }

  @Override
  public SeatSelectionUseCase get() {
    // Seat repository comes first, matching the use case constructor.
    return newInstance(seatRepositoryProvider.get(), bookingRepositoryProvider.get());
  }
}
