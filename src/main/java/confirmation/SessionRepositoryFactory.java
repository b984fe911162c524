/*
 * Dagger factory for the SessionRepository binding. get() resolves a LoginRepositoryImpl from the
 * provider and passes it to ConfirmationModule.bindNavigator through proxyProvide.
 */
package confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.repository.LoginRepositoryImpl;
import app.session.SessionRepository;

/**
 * Exposes LoginRepositoryImpl as SessionRepository through the module.
 */
public final class SessionRepositoryFactory implements Factory<SessionRepository> {
  private final ConfirmationModule module;

  private final Provider<LoginRepositoryImpl> provider;

  /**
   * Private; use create.
   */
  private SessionRepositoryFactory(ConfirmationModule module, Provider<LoginRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SessionRepository get() {
    // The provider is queried on each call. Nothing is cached here.
    return proxyProvide(module, provider.get());
  }

  public static SessionRepositoryFactory create(
      ConfirmationModule module, Provider<LoginRepositoryImpl> provider) {
    return new SessionRepositoryFactory(module, provider);
  }

  /**
   * Static path for a LoginRepositoryImpl that is already resolved. A null result from
   * bindNavigator throws instead of reaching the caller.
   */
  public static SessionRepository proxyProvide(ConfirmationModule instance, LoginRepositoryImpl loginRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.bindNavigator(loginRepositoryImpl));
  }
}
