/*
 * Creates LoadAdditionalServicesUseCase instances from three injected providers. create() stores
 * them, and each get() resolves every provider once and passes the results to newInstance.
 * newInstance builds a new use case and can also be called directly with the three dependencies.
 */
package additionalservices;

import app.additionalservices.repository.AdditionalServicesRepository;
import app.settings.AppSettingsSource;
import repository.BookingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadAdditionalServicesUseCaseFactory
    implements Factory<LoadAdditionalServicesUseCase> {
  /**
   * Supplies the AdditionalServicesRepository, which becomes the first constructor argument of the
   * use case.
   */
  private final Provider<AdditionalServicesRepository> firstProvider;
  private final Provider<BookingRepository> bookingProvider;
  private final Provider<AppSettingsSource> priceProvider;

  private LoadAdditionalServicesUseCaseFactory(
      Provider<AdditionalServicesRepository> firstProvider,
      Provider<BookingRepository> bookingProvider,
      Provider<AppSettingsSource> priceProvider) {
    this.firstProvider = firstProvider;
    this.bookingProvider = bookingProvider;
    this.priceProvider = priceProvider;
  }

  public static LoadAdditionalServicesUseCaseFactory create(
      Provider<AdditionalServicesRepository> firstProvider,
      Provider<BookingRepository> bookingProvider,
      Provider<AppSettingsSource> priceProvider) {
    return new LoadAdditionalServicesUseCaseFactory(firstProvider, bookingProvider, priceProvider);
  }

  public static LoadAdditionalServicesUseCase newInstance(
      AdditionalServicesRepository additionalServicesRepository, BookingRepository bookingRepository,
      AppSettingsSource priceRepository) {
    return new LoadAdditionalServicesUseCase(additionalServicesRepository, bookingRepository,
        priceRepository);
  }

  @Override public LoadAdditionalServicesUseCase get() {
    // Providers are resolved in constructor order: services repository, booking repository, then
    // settings source. A fresh use case is built on every call.
    return newInstance(firstProvider.get(), bookingProvider.get(), priceProvider.get());
  }
}
