package app.seatselection;

import repository.BookingRepository;
import app.seats.SeatRepository;

import Oe.d_2;
import Oe.g_2;

/**
 * Builds ChangeSeatUseCase from the booking and seat repositories.
 */
public final class ChangeSeatUseCaseFactory implements d_2<ChangeSeatUseCase> {
  private final g_2<BookingRepository> bookingRepositoryProvider;

  private final g_2<SeatRepository> seatRepositoryProvider;

  private ChangeSeatUseCaseFactory(g_2<BookingRepository> bookingRepositoryProvider,
      g_2<SeatRepository> seatRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.seatRepositoryProvider = seatRepositoryProvider;
  }

  public static ChangeSeatUseCaseFactory create(g_2<BookingRepository> bookingRepositoryProvider,
      g_2<SeatRepository> seatRepositoryProvider) {
    return new ChangeSeatUseCaseFactory(bookingRepositoryProvider, seatRepositoryProvider);
  }

  public static ChangeSeatUseCase newInstance(BookingRepository bookingRepository,
      SeatRepository seatRepository) {
    return new ChangeSeatUseCase(bookingRepository, seatRepository);
  }

  @Override
  public ChangeSeatUseCase get() {
    // Creates a new use case on every get. Each one keeps its booking and seats in fields, so
    // sharing an instance would share that state.
    return newInstance(bookingRepositoryProvider.get(), seatRepositoryProvider.get());
  }
}
