package app.seatselection;

import repository.BookingRepository;
import app.usecase.JourneyUseCase;

import Oe.d_2;
import Oe.g_2;

/**
 * Builds ClearBusSeatsUseCase from a JourneyUseCase and the booking repository.
 */
public final class ClearBusSeatsUseCaseFactory implements d_2<ClearBusSeatsUseCase> {
  private final g_2<JourneyUseCase> journeyUseCaseProvider;

  private final g_2<BookingRepository> bookingRepositoryProvider;

  private ClearBusSeatsUseCaseFactory(g_2<JourneyUseCase> journeyUseCaseProvider,
      g_2<BookingRepository> bookingRepositoryProvider) {
    this.journeyUseCaseProvider = journeyUseCaseProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  public static ClearBusSeatsUseCaseFactory create(g_2<JourneyUseCase> journeyUseCaseProvider,
      g_2<BookingRepository> bookingRepositoryProvider) {
    return new ClearBusSeatsUseCaseFactory(journeyUseCaseProvider, bookingRepositoryProvider);
  }

  public static ClearBusSeatsUseCase newInstance(JourneyUseCase journeyUseCase,
      BookingRepository bookingRepository) {
    return new ClearBusSeatsUseCase(journeyUseCase, bookingRepository);
  }

  @Override
  public ClearBusSeatsUseCase get() {
    // Makes a new use case on every get, because each one keeps the loaded booking and selection
    // in fields.
    return newInstance(journeyUseCaseProvider.get(), bookingRepositoryProvider.get());
  }
}
