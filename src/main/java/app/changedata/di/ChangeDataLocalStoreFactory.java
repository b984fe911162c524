/*
 * Dagger factory that asks ChangePhoneModule for a SessionRepository, passing it a
 * LoginRepositoryImpl resolved from the provider on each get(); the module instance itself is
 * fixed at creation.
 */
package app.changedata.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import login.repository.LoginRepositoryImpl;
import app.session.SessionRepository;

public final class ChangeDataLocalStoreFactory implements Factory<SessionRepository> {
    private final ChangePhoneModule module;
    private final Provider<LoginRepositoryImpl> dependencyProvider;

    private ChangeDataLocalStoreFactory(
            ChangePhoneModule module,
            Provider<LoginRepositoryImpl> dependencyProvider
    ) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Static creation is the only entry point because the constructor is private.
     */
    public static ChangeDataLocalStoreFactory create(
            ChangePhoneModule module,
            Provider<LoginRepositoryImpl> dependencyProvider
    ) {
        return new ChangeDataLocalStoreFactory(module, dependencyProvider);
    }

    public static SessionRepository provideInstance(ChangePhoneModule module, LoginRepositoryImpl dependency) {
        // checkNotNull turns a null module result into an immediate NullPointerException instead
        // of returning it to the caller.
        return Preconditions.checkNotNull(module.provideDataRepository(dependency));
    }

    @Override
    public SessionRepository get() {
        return provideInstance(module, dependencyProvider.get());
    }
}
