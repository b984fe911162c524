package registry.injection;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

/**
 * Same binding as LoginRepositoryBindingFactory but through AppComponent; each get call fetches a
 * LoginRepositoryImpl again.
 */
public final class LoginRepositoryProviderFactory implements d_2<SessionRepository> {
    private final AppComponent module;
    private final g_2<LoginRepositoryImpl> provider;

    private LoginRepositoryProviderFactory(AppComponent module, g_2<LoginRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoginRepositoryProviderFactory create(AppComponent module, g_2<LoginRepositoryImpl> provider) {
        return new LoginRepositoryProviderFactory(module, provider);
    }

    public static SessionRepository newInstance(AppComponent module, LoginRepositoryImpl loginRepositoryImpl) {
        return f_2.e(module.provideSessionRepository(loginRepositoryImpl));
    }

    @Override
    public SessionRepository get() {
        return newInstance(this.module, provider.get());
    }
}
