/*
 * Dagger factory for repository.BookingRepository backed by RepositoryBindingsModule: get reads a
 * BookingRepositoryImpl and returns it through bindSessionRepository under the interface type.
 */
package app.booking.di;

import app.booking.data.BookingRepositoryImpl;
import repository.BookingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory<BookingRepository> {
  /**
   * Unlike the BookingModule factories in this package, this one holds a RepositoryBindingsModule.
   */
  private final RepositoryBindingsModule module;
  private final Provider<BookingRepositoryImpl> sessionRepositoryProvider;

  private SessionRepositoryFactory(RepositoryBindingsModule module,
      Provider<BookingRepositoryImpl> sessionRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static SessionRepositoryFactory create(RepositoryBindingsModule module,
      Provider<BookingRepositoryImpl> sessionRepositoryProvider) {
    return new SessionRepositoryFactory(module, sessionRepositoryProvider);
  }

  public static BookingRepository provideInstance(RepositoryBindingsModule module,
      BookingRepositoryImpl sessionRepository) {
    // bindSessionRepository returns its argument, so this throws NullPointerException only if the
    // provider supplied null.
    return Preconditions.checkNotNullFromProvides(module.bindSessionRepository(sessionRepository));
  }

  @Override
  public BookingRepository get() {
    return provideInstance(module, sessionRepositoryProvider.get());
  }
}
