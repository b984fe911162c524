package registry.injection;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

/**
 * Exposes LoginRepositoryImpl as a SessionRepository via RegisterModule;
 * LoginRepositoryProviderFactory does the same via AppComponent.
 */
public final class LoginRepositoryBindingFactory implements d_2<SessionRepository> {
    private final RegisterModule module;
    private final g_2<LoginRepositoryImpl> provider;

    private LoginRepositoryBindingFactory(RegisterModule module, g_2<LoginRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoginRepositoryBindingFactory create(RegisterModule module, g_2<LoginRepositoryImpl> provider) {
        return new LoginRepositoryBindingFactory(module, provider);
    }

    public static SessionRepository newInstance(RegisterModule module, LoginRepositoryImpl loginRepositoryImpl) {
        return f_2.e(module.provideSessionRepository(loginRepositoryImpl));
    }

    /**
     * Only the LoginRepositoryImpl is fetched again per call; the module stays the same.
     */
    @Override
    public SessionRepository get() {
        return newInstance(this.module, provider.get());
    }
}
