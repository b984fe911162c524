/*
 * Supplies a SessionRepository to Dagger by resolving a LoginRepositoryImpl on each get() and
 * passing it, with the stored BookingModule, to bindWalletRepository.
 */
package app.booking.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.session.SessionRepository;

import login.repository.LoginRepositoryImpl;

public final class ProvideTicketDependencyFactory implements Factory<SessionRepository> {
  private final BookingModule module;

  private final Provider<LoginRepositoryImpl> loginRepositoryProvider;

  private ProvideTicketDependencyFactory(BookingModule module,
      Provider<LoginRepositoryImpl> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public SessionRepository get() {
    // No result is cached, so each call resolves the login repository and invokes the module
    // method anew.
    return provide(module, loginRepositoryProvider.get());
  }

  public static ProvideTicketDependencyFactory create(BookingModule module,
      Provider<LoginRepositoryImpl> loginRepositoryProvider) {
    return new ProvideTicketDependencyFactory(module, loginRepositoryProvider);
  }

  public static SessionRepository provide(BookingModule instance,
      LoginRepositoryImpl loginRepositoryImpl) {
    // A null from bindWalletRepository is rejected by checkNotNullFromProvides with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindWalletRepository(loginRepositoryImpl));
  }
}
