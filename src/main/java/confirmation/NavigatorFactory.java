package confirmation;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import login.repository.LoginRepositoryImpl;
import app.session.SessionRepository;

/**
 * Exposes LoginRepositoryImpl as SessionRepository through the module.
 */
public final class NavigatorFactory implements d_2<SessionRepository> {
  private final ConfirmationModule module;

  private final g_2<LoginRepositoryImpl> provider;

  private NavigatorFactory(ConfirmationModule module, g_2<LoginRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SessionRepository get() {
    // The provider is queried on each call. Nothing is cached here.
    return proxyProvide(module, provider.get());
  }

  public static NavigatorFactory create(
      ConfirmationModule module, g_2<LoginRepositoryImpl> provider) {
    return new NavigatorFactory(module, provider);
  }

  public static SessionRepository proxyProvide(ConfirmationModule instance, LoginRepositoryImpl loginRepositoryImpl) {
    return f_2.e(instance.bindNavigator(loginRepositoryImpl));
  }
}
