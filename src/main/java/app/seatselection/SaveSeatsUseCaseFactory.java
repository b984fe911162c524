package app.seatselection;

import repository.BookingRepository;
import app.seats.SeatRepository;
import app.usecase.JourneyUseCase;

import Oe.d_2;
import Oe.g_2;

/**
 * Builds SaveSeatsUseCase from the booking repository, the journey use case and the seat
 * repository, in that constructor order.
 */
public final class SaveSeatsUseCaseFactory implements d_2<SaveSeatsUseCase> {
  private final g_2<BookingRepository> bookingRepositoryProvider;

  private final g_2<JourneyUseCase> journeyUseCaseProvider;

  private final g_2<SeatRepository> seatRepositoryProvider;

  private SaveSeatsUseCaseFactory(g_2<BookingRepository> bookingRepositoryProvider,
      g_2<JourneyUseCase> journeyUseCaseProvider,
      g_2<SeatRepository> seatRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.journeyUseCaseProvider = journeyUseCaseProvider;
    this.seatRepositoryProvider = seatRepositoryProvider;
  }

  public static SaveSeatsUseCaseFactory create(g_2<BookingRepository> bookingRepositoryProvider,
      g_2<JourneyUseCase> journeyUseCaseProvider,
      g_2<SeatRepository> seatRepositoryProvider) {
    return new SaveSeatsUseCaseFactory(bookingRepositoryProvider, journeyUseCaseProvider, seatRepositoryProvider);
  }

  public static SaveSeatsUseCase newInstance(BookingRepository bookingRepository,
      JourneyUseCase journeyUseCase, SeatRepository seatRepository) {
    return new SaveSeatsUseCase(bookingRepository, journeyUseCase, seatRepository);
  }

  @Override
  public SaveSeatsUseCase get() {
    // Makes a new use case on every get. Its fields hold the booking, seats and tracking of one
    // save, so sharing an instance would share that state.
    return newInstance(bookingRepositoryProvider.get(), journeyUseCaseProvider.get(), seatRepositoryProvider.get());
  }
}
