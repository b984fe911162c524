/*
 * Dagger factory that holds one provider per constructor argument of the use case. create stores
 * the two providers, newInstance builds a use case straight from ready repositories, and get()
 * draws one value from each provider and passes both to newInstance.
 */
package additionalservices;

import app.additionalservices.repository.AdditionalServicesRepository;
import repository.BookingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for SetAdditionalServicesChangesUseCase. Each get() creates a new use case. The
 * booking repository comes first and the services repository second, matching the constructor.
 */
public final class SetAdditionalServicesChangesUseCaseFactory implements Factory<SetAdditionalServicesChangesUseCase> {
  private final Provider<BookingRepository> bookingProvider;
  private final Provider<AdditionalServicesRepository> serviceProvider;

  /**
   * Private, so instances come only through create.
   */
  private SetAdditionalServicesChangesUseCaseFactory(Provider<BookingRepository> bookingProvider,
      Provider<AdditionalServicesRepository> serviceProvider) {
    this.bookingProvider = bookingProvider;
    this.serviceProvider = serviceProvider;
  }

  public static SetAdditionalServicesChangesUseCaseFactory create(Provider<BookingRepository> bookingProvider,
      Provider<AdditionalServicesRepository> serviceProvider) {
    return new SetAdditionalServicesChangesUseCaseFactory(bookingProvider, serviceProvider);
  }

  public static SetAdditionalServicesChangesUseCase newInstance(BookingRepository bookingRepository,
      AdditionalServicesRepository serviceRepository) {
    return new SetAdditionalServicesChangesUseCase(bookingRepository, serviceRepository);
  }

  /**
   * Whether use cases share repositories depends on what the providers return, not on this
   * factory.
   */
  @Override public SetAdditionalServicesChangesUseCase get() {
    return newInstance(bookingProvider.get(), serviceProvider.get());
  }
}
