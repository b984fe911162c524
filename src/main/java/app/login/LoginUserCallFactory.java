/*
 * Dagger factory for LoginUserCall. get pulls a SessionRepository from the provider each time and
 * passes it to createInstance, so every get returns a new use case. The constructor is private, so
 * factories come only from create, while createInstance can build a use case directly from a ready
 * repository.
 */
package app.login;

import app.session.SessionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginUserCallFactory implements Factory<LoginUserCall> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private LoginUserCallFactory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static LoginUserCallFactory create(Provider<SessionRepository> sessionRepositoryProvider) {
    return new LoginUserCallFactory(sessionRepositoryProvider);
  }

  public static LoginUserCall createInstance(SessionRepository sessionRepository) {
    return new LoginUserCall(sessionRepository);
  }

  @Override
  public LoginUserCall get() {
    return createInstance(sessionRepositoryProvider.get());
  }
}
