/*
 * Produces the PassengerFrequencyService binding by passing a FrecuencyPassengerRepository through
 * BookingModule.bindCouponsRepository. create records the module and the repository provider, and
 * get() looks the repository up and calls the static provideInstance.
 */
package app.booking.di;

import app.di.purchase.FrecuencyPassengerRepository;
import app.passengers.domain.PassengerFrequencyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PassengerFrequencyService backed by FrecuencyPassengerRepository. bindCouponsRepository
 * returns its argument unchanged.
 */
public final class PassengerFrequencyServiceFactory implements Factory<PassengerFrequencyService> {
  /**
   * Set once by the private constructor and reused by every get().
   */
  private final BookingModule module;
  private final Provider<FrecuencyPassengerRepository> couponsRepositoryProvider;

  private PassengerFrequencyServiceFactory(BookingModule module,
      Provider<FrecuencyPassengerRepository> couponsRepositoryProvider) {
    this.module = module;
    this.couponsRepositoryProvider = couponsRepositoryProvider;
  }

  public static PassengerFrequencyServiceFactory create(BookingModule module,
      Provider<FrecuencyPassengerRepository> couponsRepositoryProvider) {
    return new PassengerFrequencyServiceFactory(module, couponsRepositoryProvider);
  }

  /**
   * Callable without a factory when the module and repository are already available;
   * checkNotNullFromProvides rejects a null result from bindCouponsRepository with a
   * NullPointerException.
   */
  public static PassengerFrequencyService provideInstance(
      BookingModule module, FrecuencyPassengerRepository couponsRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindCouponsRepository(couponsRepository));
  }

  @Override
  public PassengerFrequencyService get() {
    // The repository comes from its provider on each call.
    return provideInstance(module, couponsRepositoryProvider.get());
  }
}
