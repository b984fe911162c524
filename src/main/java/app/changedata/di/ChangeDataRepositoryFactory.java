/*
 * Dagger factory supplying a SessionRepository from ChangeDataOtpVerifyModule: each get() pulls a
 * LoginRepositoryImpl from its provider and passes it, with the held module, to provideInstance.
 */
package app.changedata.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import login.repository.LoginRepositoryImpl;
import app.session.SessionRepository;

public final class ChangeDataRepositoryFactory implements Factory<SessionRepository> {
    private final ChangeDataOtpVerifyModule module;
    private final Provider<LoginRepositoryImpl> dependencyProvider;

    private ChangeDataRepositoryFactory(
            ChangeDataOtpVerifyModule module,
            Provider<LoginRepositoryImpl> dependencyProvider
    ) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * The private constructor leaves this static method as the only way to create the factory.
     */
    public static ChangeDataRepositoryFactory create(
            ChangeDataOtpVerifyModule module,
            Provider<LoginRepositoryImpl> dependencyProvider
    ) {
        return new ChangeDataRepositoryFactory(module, dependencyProvider);
    }

    public static SessionRepository provideInstance(ChangeDataOtpVerifyModule module, LoginRepositoryImpl dependency) {
        // The module's provideDataRepository decides what is returned; checkNotNull only guards
        // against null, throwing a NullPointerException in that case.
        return Preconditions.checkNotNull(module.provideDataRepository(dependency));
    }

    @Override
    public SessionRepository get() {
        return provideInstance(module, dependencyProvider.get());
    }
}
