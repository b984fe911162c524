/*
 * Links a BookingRepository Provider to AdditionalServicesModule.provideCancelRepository. get
 * fetches the repository, the module wraps it in a new CancelRepository, and
 * checkNotNullFromProvides rejects a null result, so each get yields a different CancelRepository.
 */
package additionalservices.di;

import tracking.CancelRepository;
import repository.BookingRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the CancelRepository that provideCancelRepository builds on a BookingRepository.
 */
public final class ProvideCancelRepositoryFactory implements Factory<CancelRepository> {
  private final AdditionalServicesModule module;

  /**
   * Read in get rather than in the constructor, so the BookingRepository is resolved only when a
   * CancelRepository is requested.
   */
  private final Provider<BookingRepository> cancelDataProvider;

  private ProvideCancelRepositoryFactory(AdditionalServicesModule module,
      Provider<BookingRepository> cancelDataProvider) {
    this.module = module;
    this.cancelDataProvider = cancelDataProvider;
  }

  public static ProvideCancelRepositoryFactory create(AdditionalServicesModule module,
      Provider<BookingRepository> cancelDataProvider) {
    return new ProvideCancelRepositoryFactory(module, cancelDataProvider);
  }

  public static CancelRepository proxyProvideCancelRepository(AdditionalServicesModule instance,
      BookingRepository cancelDataProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCancelRepository(cancelDataProvider));
  }

  /**
   * Pulls a BookingRepository from the injected Provider on each call.
   */
  @Override
  public CancelRepository get() {
    return proxyProvideCancelRepository(module, cancelDataProvider.get());
  }
}
