/*
 * Connects a repository.BookingRepository provider to BookingModule so that each get yields a new
 * CancelRepository, guarded against a null module result.
 */
package app.booking.di;

import tracking.CancelRepository;

import repository.BookingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the CancelRepository that bindCancelRepository builds on the BookingRepository.
 */
public final class CancelRepositoryFactory implements Factory<CancelRepository> {
  private final BookingModule module;
  /**
   * Supplies the repository.BookingRepository that bindCancelRepository wraps; the factory never
   * holds a CancelRepository itself.
   */
  private final Provider<BookingRepository> cancelRepositoryProvider;

  private CancelRepositoryFactory(BookingModule module,
      Provider<BookingRepository> cancelRepositoryProvider) {
    this.module = module;
    this.cancelRepositoryProvider = cancelRepositoryProvider;
  }

  public static CancelRepositoryFactory create(BookingModule module,
      Provider<BookingRepository> cancelRepositoryProvider) {
    return new CancelRepositoryFactory(module, cancelRepositoryProvider);
  }

  public static CancelRepository provideInstance(BookingModule module,
      BookingRepository cancelRepository) {
    // Because bindCancelRepository always constructs a new CancelRepository, the null check cannot
    // fail here, and each call yields a distinct instance.
    return Preconditions.checkNotNullFromProvides(module.bindCancelRepository(cancelRepository));
  }

  @Override
  public CancelRepository get() {
    // The repository is fetched from its provider on every call.
    return provideInstance(module, cancelRepositoryProvider.get());
  }
}
