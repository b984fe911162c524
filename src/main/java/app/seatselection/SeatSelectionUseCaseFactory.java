package app.seatselection;

import repository.BookingRepository;
import app.seats.SeatRepository;

import Oe.d_2;
import Oe.g_2;

/**
 * Builds SeatSelectionUseCase from the seat and booking repositories.
 */
public final class SeatSelectionUseCaseFactory implements d_2<SeatSelectionUseCase> {
  private final g_2<SeatRepository> seatRepositoryProvider;

  private final g_2<BookingRepository> bookingRepositoryProvider;

  private SeatSelectionUseCaseFactory(g_2<SeatRepository> seatRepositoryProvider,
      g_2<BookingRepository> bookingRepositoryProvider) {
    this.seatRepositoryProvider = seatRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  public static SeatSelectionUseCaseFactory create(g_2<SeatRepository> seatRepositoryProvider,
      g_2<BookingRepository> bookingRepositoryProvider) {
    return new SeatSelectionUseCaseFactory(seatRepositoryProvider, bookingRepositoryProvider);
  }

  public static SeatSelectionUseCase newInstance(SeatRepository seatRepository,
      BookingRepository bookingRepository) {
    return new SeatSelectionUseCase(seatRepository, bookingRepository);
  }

  @Override
  public SeatSelectionUseCase get() {
    // Makes a new use case on every get. Its fields hold the ticket index, order and loaded bus
    // for a single screen.
    return newInstance(seatRepositoryProvider.get(), bookingRepositoryProvider.get());
  }
}
