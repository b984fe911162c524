/*
 * Dagger factory for SaveSeatsUseCase, holding providers for the booking repository, the journey
 * use case and the seat repository. get asks each provider once and passes the results to
 * newInstance, so every call yields a new use case while the providers' scopes decide whether
 * dependencies are shared. create is the only way to build the factory, since its constructor is
 * private.
 */
package app.seatselection;

import repository.BookingRepository;
import app.seats.SeatRepository;
import app.usecase.JourneyUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SaveSeatsUseCaseFactory implements Factory<SaveSeatsUseCase> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<JourneyUseCase> journeyUseCaseProvider;

  private final Provider<SeatRepository> seatRepositoryProvider;

  private SaveSeatsUseCaseFactory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<JourneyUseCase> journeyUseCaseProvider,
      Provider<SeatRepository> seatRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.journeyUseCaseProvider = journeyUseCaseProvider;
    this.seatRepositoryProvider = seatRepositoryProvider;
  }

  public static SaveSeatsUseCaseFactory create(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<JourneyUseCase> journeyUseCaseProvider,
      Provider<SeatRepository> seatRepositoryProvider) {
    return new SaveSeatsUseCaseFactory(bookingRepositoryProvider, journeyUseCaseProvider, seatRepositoryProvider);
  }

  public static SaveSeatsUseCase newInstance(BookingRepository bookingRepository,
      JourneyUseCase journeyUseCase, SeatRepository seatRepository) {
    return new SaveSeatsUseCase(bookingRepository, journeyUseCase, seatRepository);
  }

  @Override
  public SaveSeatsUseCase get() {
    // The order here must match the SaveSeatsUseCase constructor: booking, then journey, then
    // seat.
    return newInstance(bookingRepositoryProvider.get(), journeyUseCaseProvider.get(), seatRepositoryProvider.get());
  }
}
