/*
 * Dagger factory for SessionLoginCallable, holding providers for the session repository, the
 * Delegate that call may reset, and the passenger repository. create captures the three providers,
 * and each get() reads all three again to build a new callable. newSessionLoginCallable builds one
 * directly from given instances.
 */
package app.login.usecase;

import app.delegate.Delegate;
import app.di.purchase.FrecuencyPassengerRepository;
import app.session.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionLoginCallableFactory implements Factory<SessionLoginCallable> {
  private final Provider<SessionRepository> repositoryProvider;

  private final Provider<Delegate> loaderProvider;

  private final Provider<FrecuencyPassengerRepository> sessionStoreProvider;

  /**
   * Private, so instances come only from create.
   */
  private SessionLoginCallableFactory(
      Provider<SessionRepository> repositoryProvider,
      Provider<Delegate> loaderProvider,
      Provider<FrecuencyPassengerRepository> sessionStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loaderProvider = loaderProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public SessionLoginCallable get() {
    // Argument order must match the callable's constructor: repository, loader, then passenger
    // repository.
    return new SessionLoginCallable(
        repositoryProvider.get(), loaderProvider.get(), sessionStoreProvider.get());
  }

  public static SessionLoginCallableFactory create(
      Provider<SessionRepository> repositoryProvider,
      Provider<Delegate> loaderProvider,
      Provider<FrecuencyPassengerRepository> sessionStoreProvider) {
    return new SessionLoginCallableFactory(repositoryProvider, loaderProvider, sessionStoreProvider);
  }

  /**
   * Proxies {@link SessionLoginCallable#SessionLoginCallable(SessionRepository, Delegate, FrecuencyPassengerRepository)}.
   */
  public static SessionLoginCallable newSessionLoginCallable(SessionRepository repository, Delegate loader, FrecuencyPassengerRepository sessionStore) {
    return new SessionLoginCallable(repository, loader, sessionStore);
  }
}
