package confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.repository.LoginRepositoryImpl;
import app.session.SessionRepository;

/**
 * Exposes LoginRepositoryImpl as SessionRepository through the module.
 */
public final class NavigatorFactory implements Factory<SessionRepository> {
  private final ConfirmationModule module;

  private final Provider<LoginRepositoryImpl> provider;

  private NavigatorFactory(ConfirmationModule module, Provider<LoginRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SessionRepository get() {
    // The provider is queried on each call. Nothing is cached here.
    return proxyProvide(module, provider.get());
  }

  public static NavigatorFactory create(
      ConfirmationModule module, Provider<LoginRepositoryImpl> provider) {
    return new NavigatorFactory(module, provider);
  }

  public static SessionRepository proxyProvide(ConfirmationModule instance, LoginRepositoryImpl loginRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.bindNavigator(loginRepositoryImpl));
  }
}
