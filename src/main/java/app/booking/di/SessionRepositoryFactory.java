package app.booking.di;

import app.booking.data.BookingRepositoryImpl;
import repository.BookingRepository;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies app.booking.domain.BookingRepository backed by BookingRepositoryImpl. This is not the
 * app.journey2.BookingRepository that CabinRepositoryFactory supplies.
 */
public final class SessionRepositoryFactory implements d_2<BookingRepository> {
  private final RepositoryBindingsModule module;
  private final g_2<BookingRepositoryImpl> sessionRepositoryProvider;

  private SessionRepositoryFactory(RepositoryBindingsModule module,
      g_2<BookingRepositoryImpl> sessionRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static SessionRepositoryFactory create(RepositoryBindingsModule module,
      g_2<BookingRepositoryImpl> sessionRepositoryProvider) {
    return new SessionRepositoryFactory(module, sessionRepositoryProvider);
  }

  public static BookingRepository provideInstance(RepositoryBindingsModule module,
      BookingRepositoryImpl sessionRepository) {
    return f_2.e(module.bindSessionRepository(sessionRepository));
  }

  @Override
  public BookingRepository get() {
    // The implementation is fetched from its provider on each call.
    return provideInstance(module, sessionRepositoryProvider.get());
  }
}
