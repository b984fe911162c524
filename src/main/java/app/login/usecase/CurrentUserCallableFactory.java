/*
 * Dagger factory for CurrentUserCallable. create wraps a SessionRepository provider, and each
 * get() builds a new callable from whatever that provider returns at that moment.
 * newCurrentUserCallable builds one directly from a repository, without a provider.
 */
package app.login.usecase;

import app.session.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CurrentUserCallableFactory implements Factory<CurrentUserCallable> {
  private final Provider<SessionRepository> repositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private CurrentUserCallableFactory(Provider<SessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CurrentUserCallable get() {
    return new CurrentUserCallable(repositoryProvider.get());
  }

  public static CurrentUserCallableFactory create(
      Provider<SessionRepository> repositoryProvider) {
    return new CurrentUserCallableFactory(repositoryProvider);
  }

  /**
   * Proxies {@link CurrentUserCallable#CurrentUserCallable(SessionRepository)}.
   */
  public static CurrentUserCallable newCurrentUserCallable(SessionRepository repository) {
    return new CurrentUserCallable(repository);
  }
}
