/*
 * Exposes a LoginRepositoryImpl under the SessionRepository interface. provideSessionRepository on
 * the stored AppComponent receives the implementation, and its result is returned through
 * checkNotNullFromProvides, which throws a NullPointerException on null.
 */
package registry.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

/**
 * Same binding as SessionRepositoryFactory but through AppComponent; each get call fetches a
 * LoginRepositoryImpl again.
 */
public final class LoginRepositoryProviderFactory implements Factory<SessionRepository> {
    private final AppComponent module;
    private final Provider<LoginRepositoryImpl> provider;

    private LoginRepositoryProviderFactory(AppComponent module, Provider<LoginRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoginRepositoryProviderFactory create(AppComponent module, Provider<LoginRepositoryImpl> provider) {
        return new LoginRepositoryProviderFactory(module, provider);
    }

    /**
     * Callers that already hold a LoginRepositoryImpl can use this static path, and because get
     * also routes through it, both paths apply the same null check.
     */
    public static SessionRepository newInstance(AppComponent module, LoginRepositoryImpl loginRepositoryImpl) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionRepository(loginRepositoryImpl));
    }

    @Override
    public SessionRepository get() {
        return newInstance(this.module, provider.get());
    }
}
