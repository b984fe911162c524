/*
 * Dagger factory for GoogleRegisterCallable, which needs both a session repository and the
 * passenger repository it clears before logging in. create stores one provider for each, and each
 * get() reads both providers again to build a new callable. newGoogleRegisterCallable skips the
 * providers and takes both repositories directly.
 */
package app.login.usecase;

import app.di.purchase.FrecuencyPassengerRepository;
import app.session.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GoogleRegisterCallableFactory implements Factory<GoogleRegisterCallable> {
  private final Provider<SessionRepository> repositoryProvider;

  private final Provider<FrecuencyPassengerRepository> sessionStoreProvider;

  private GoogleRegisterCallableFactory(
      Provider<SessionRepository> repositoryProvider,
      Provider<FrecuencyPassengerRepository> sessionStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public GoogleRegisterCallable get() {
    // Argument order matches the callable's constructor: the session repository first, then the
    // passenger repository.
    return new GoogleRegisterCallable(repositoryProvider.get(), sessionStoreProvider.get());
  }

  public static GoogleRegisterCallableFactory create(
      Provider<SessionRepository> repositoryProvider,
      Provider<FrecuencyPassengerRepository> sessionStoreProvider) {
    return new GoogleRegisterCallableFactory(repositoryProvider, sessionStoreProvider);
  }

  /**
   * Proxies {@link GoogleRegisterCallable#GoogleRegisterCallable(SessionRepository, FrecuencyPassengerRepository)}.
   */
  public static GoogleRegisterCallable newGoogleRegisterCallable(SessionRepository repository, FrecuencyPassengerRepository sessionStore) {
    return new GoogleRegisterCallable(repository, sessionStore);
  }
}
