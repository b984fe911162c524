package app.booking.di;

import tracking.CancelRepository;

import repository.BookingRepository;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies the CancelRepository that bindCancelRepository builds on the BookingRepository.
 */
public final class CancelRepositoryFactory implements d_2<CancelRepository> {
  private final BookingModule module;
  private final g_2<BookingRepository> cancelRepositoryProvider;

  private CancelRepositoryFactory(BookingModule module,
      g_2<BookingRepository> cancelRepositoryProvider) {
    this.module = module;
    this.cancelRepositoryProvider = cancelRepositoryProvider;
  }

  public static CancelRepositoryFactory create(BookingModule module,
      g_2<BookingRepository> cancelRepositoryProvider) {
    return new CancelRepositoryFactory(module, cancelRepositoryProvider);
  }

  public static CancelRepository provideInstance(BookingModule module,
      BookingRepository cancelRepository) {
    return f_2.e(module.bindCancelRepository(cancelRepository));
  }

  @Override
  public CancelRepository get() {
    // The repository is fetched from its provider on every call.
    return provideInstance(module, cancelRepositoryProvider.get());
  }
}
