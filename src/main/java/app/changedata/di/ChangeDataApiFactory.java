/*
 * Dagger factory that obtains a SessionRepository from ChangeEmailModule by passing it a
 * LoginRepositoryImpl. The dependency is pulled fresh from its provider on every get(), and the
 * module's result is returned as is.
 */
package app.changedata.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import login.repository.LoginRepositoryImpl;
import app.session.SessionRepository;

public final class ChangeDataApiFactory implements Factory<SessionRepository> {
    private final ChangeEmailModule module;
    private final Provider<LoginRepositoryImpl> dependencyProvider;

    private ChangeDataApiFactory(
            ChangeEmailModule module,
            Provider<LoginRepositoryImpl> dependencyProvider
    ) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static ChangeDataApiFactory create(
            ChangeEmailModule module,
            Provider<LoginRepositoryImpl> dependencyProvider
    ) {
        return new ChangeDataApiFactory(module, dependencyProvider);
    }

    public static SessionRepository provideInstance(ChangeEmailModule module, LoginRepositoryImpl dependency) {
        // checkNotNull makes a null from the module fail here with a NullPointerException rather
        // than later at the point of use.
        return Preconditions.checkNotNull(module.provideDataRepository(dependency));
    }

    @Override
    public SessionRepository get() {
        return provideInstance(module, dependencyProvider.get());
    }
}
