/*
 * Exposes a CancelInteractor binding by passing a CancelService through
 * BookingModule.bindRatingRepository. create fixes the module and the service provider, and get()
 * pulls a service and passes both to provideInstance, which makes the module call.
 */
package app.booking.di;

import ticketdata.CancelInteractor;
import tickets.data.CancelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CancelInteractor backed by CancelService. bindRatingRepository returns the service
 * unchanged.
 */
public final class CancelInteractorFactory  implements Factory<CancelInteractor> {
  private final BookingModule module;
  private final Provider<CancelService> ratingRepositoryProvider;

  private CancelInteractorFactory(BookingModule module,
      Provider<CancelService> ratingRepositoryProvider) {
    this.module = module;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  public static CancelInteractorFactory create(BookingModule module,
      Provider<CancelService> ratingRepositoryProvider) {
    return new CancelInteractorFactory(module, ratingRepositoryProvider);
  }

  /**
   * Static, so code that already holds the module and a CancelService can get the binding without
   * a factory; checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static CancelInteractor provideInstance(BookingModule module,
      CancelService ratingRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindRatingRepository(ratingRepository));
  }

  @Override
  public CancelInteractor get() {
    // The service comes from its provider on every call.
    return provideInstance(module, ratingRepositoryProvider.get());
  }
}
