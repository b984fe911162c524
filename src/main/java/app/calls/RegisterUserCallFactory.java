/*
 * Dagger factory for RegisterUserCall, which takes an AlsaPlusRegisterRepository and a
 * SessionRepository. create stores a provider for each. get asks both providers, the repository
 * first and then the session, and passes the pair to newInstance, which constructs a new call each
 * time.
 */
package app.calls;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.repository.AlsaPlusRegisterRepository;
import app.session.SessionRepository;

public final class RegisterUserCallFactory implements Factory<RegisterUserCall> {
  private final Provider<AlsaPlusRegisterRepository> jalraVikRegisterRepositoryProvider;

  /**
   * Supplies the SessionRepository; which implementation it returns is decided by the graph that
   * calls create.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private RegisterUserCallFactory(Provider<AlsaPlusRegisterRepository> jalraVikRegisterRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.jalraVikRegisterRepositoryProvider = jalraVikRegisterRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RegisterUserCall get() {
    // The argument order follows newInstance: register repository first, then session repository.
    return newInstance(jalraVikRegisterRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static RegisterUserCallFactory create(
      Provider<AlsaPlusRegisterRepository> jalraVikRegisterRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RegisterUserCallFactory(jalraVikRegisterRepositoryProvider, sessionRepositoryProvider);
  }

  public static RegisterUserCall newInstance(AlsaPlusRegisterRepository jalraVikRegisterRepository,
      SessionRepository sessionRepository) {
    return new RegisterUserCall(jalraVikRegisterRepository, sessionRepository);
  }
}
