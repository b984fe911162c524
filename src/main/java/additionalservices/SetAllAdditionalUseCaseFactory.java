/*
 * Creates SetAllAdditionalUseCase instances for injection. create() stores a booking repository
 * provider and a services repository provider, and each get() resolves both and builds a new use
 * case through newInstance. newInstance can also be called directly.
 */
package additionalservices;

import app.additionalservices.repository.AdditionalServicesRepository;
import repository.BookingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetAllAdditionalUseCaseFactory implements Factory<SetAllAdditionalUseCase> {
  private final Provider<BookingRepository> bookingProvider;
  private final Provider<AdditionalServicesRepository> summaryProvider;

  private SetAllAdditionalUseCaseFactory(Provider<BookingRepository> bookingProvider,
      Provider<AdditionalServicesRepository> summaryProvider) {
    this.bookingProvider = bookingProvider;
    this.summaryProvider = summaryProvider;
  }

  public static SetAllAdditionalUseCaseFactory create(Provider<BookingRepository> bookingProvider,
      Provider<AdditionalServicesRepository> summaryProvider) {
    return new SetAllAdditionalUseCaseFactory(bookingProvider, summaryProvider);
  }

  public static SetAllAdditionalUseCase newInstance(BookingRepository repository,
      AdditionalServicesRepository summaryRepository) {
    return new SetAllAdditionalUseCase(repository, summaryRepository);
  }

  @Override public SetAllAdditionalUseCase get() {
    // The booking repository is passed first and the services repository second, matching the use
    // case constructor.
    return newInstance(bookingProvider.get(), summaryProvider.get());
  }
}
