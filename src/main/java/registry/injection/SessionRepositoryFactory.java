/*
 * Binds LoginRepositoryImpl to the SessionRepository interface through RegisterModule's
 * provideSessionRepository. get resolves a new implementation from the provider each time and
 * passes it, with the module, to newInstance. There checkNotNullFromProvides throws a
 * NullPointerException if the module returns null.
 */
package registry.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

public final class SessionRepositoryFactory implements Factory<SessionRepository> {
    /**
     * The module is the only difference from LoginRepositoryProviderFactory, which routes the same
     * argument through AppComponent.
     */
    private final RegisterModule module;
    private final Provider<LoginRepositoryImpl> provider;

    private SessionRepositoryFactory(RegisterModule module, Provider<LoginRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SessionRepositoryFactory create(RegisterModule module, Provider<LoginRepositoryImpl> provider) {
        return new SessionRepositoryFactory(module, provider);
    }

    public static SessionRepository newInstance(RegisterModule module, LoginRepositoryImpl loginRepositoryImpl) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionRepository(loginRepositoryImpl));
    }

    @Override
    public SessionRepository get() {
        return newInstance(this.module, provider.get());
    }
}
