/*
 * Wraps ChangePhoneModule's provideChangeDataRepository as a Dagger Factory, turning an
 * AuthRepository resolved per call into an AuthService, with create for wiring and provideInstance
 * for direct use.
 */
package app.changedata.di;

import recovery.repository.AuthRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import auth.AuthService;

/**
 * Supplies AuthService from ChangePhoneModule. The dependency is fetched again on every
 * get().
 */
public final class ChangeDataStoreFactory implements Factory<AuthService> {
    /**
     * Held for the factory's lifetime and reused on every call.
     */
    private final ChangePhoneModule module;
    private final Provider<AuthRepository> dependencyProvider;

    private ChangeDataStoreFactory(
            ChangePhoneModule module,
            Provider<AuthRepository> dependencyProvider
    ) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static ChangeDataStoreFactory create(
            ChangePhoneModule module,
            Provider<AuthRepository> dependencyProvider
    ) {
        return new ChangeDataStoreFactory(module, dependencyProvider);
    }

    public static AuthService provideInstance(ChangePhoneModule module, AuthRepository dependency) {
        // checkNotNull throws a NullPointerException if the module returns null, so get() never
        // returns null.
        return Preconditions.checkNotNull(module.provideChangeDataRepository(dependency));
    }

    @Override
    public AuthService get() {
        return provideInstance(module, dependencyProvider.get());
    }
}
