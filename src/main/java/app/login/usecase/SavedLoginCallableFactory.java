/*
 * Dagger factory for SavedLoginCallable. create wraps a SessionRepository provider, and each get()
 * builds a new callable from that provider's current value. newSavedLoginCallable builds one
 * straight from a given repository, without going through any provider.
 */
package app.login.usecase;

import app.session.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SavedLoginCallableFactory implements Factory<SavedLoginCallable> {
  private final Provider<SessionRepository> repositoryProvider;

  private SavedLoginCallableFactory(Provider<SessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SavedLoginCallable get() {
    return new SavedLoginCallable(repositoryProvider.get());
  }

  public static SavedLoginCallableFactory create(
      Provider<SessionRepository> repositoryProvider) {
    return new SavedLoginCallableFactory(repositoryProvider);
  }

  /**
   * Proxies {@link SavedLoginCallable#SavedLoginCallable(SessionRepository)}.
   */
  public static SavedLoginCallable newSavedLoginCallable(SessionRepository repository) {
    return new SavedLoginCallable(repository);
  }
}
