/*
 * Dagger factory for ClearBusSeatsUseCase that takes the journey use case and the booking
 * repository from providers. Each get call builds a new use case from fresh provider results, so
 * sharing depends on the providers' scopes. newInstance builds one directly from ready
 * dependencies.
 */
package app.seatselection;

import repository.BookingRepository;
import app.usecase.JourneyUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClearBusSeatsUseCaseFactory implements Factory<ClearBusSeatsUseCase> {
  private final Provider<JourneyUseCase> journeyUseCaseProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private ClearBusSeatsUseCaseFactory(Provider<JourneyUseCase> journeyUseCaseProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    this.journeyUseCaseProvider = journeyUseCaseProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  public static ClearBusSeatsUseCaseFactory create(Provider<JourneyUseCase> journeyUseCaseProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new ClearBusSeatsUseCaseFactory(journeyUseCaseProvider, bookingRepositoryProvider);
  }

  public static ClearBusSeatsUseCase newInstance(JourneyUseCase journeyUseCase,
      BookingRepository bookingRepository) {
    return new ClearBusSeatsUseCase(journeyUseCase, bookingRepository);
  }

  @Override
  public ClearBusSeatsUseCase get() {
    // Arguments follow the constructor order: journey use case first, then booking repository.
    return newInstance(journeyUseCaseProvider.get(), bookingRepositoryProvider.get());
  }
}
