/*
 * Adapts ChangeEmailModule's provideChangeDataRepository, which turns an AuthRepository into an
 * AuthService, into a Dagger Factory, with a static create for wiring and a static provideInstance
 * for direct calls.
 */
package app.changedata.di;

import recovery.repository.AuthRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import auth.AuthService;

/**
 * Supplies AuthService from ChangeEmailModule. The dependency is fetched again on every
 * get().
 */
public final class ChangeDataGatewayFactory implements Factory<AuthService> {
    private final ChangeEmailModule module;
    private final Provider<AuthRepository> dependencyProvider;

    private ChangeDataGatewayFactory(
            ChangeEmailModule module,
            Provider<AuthRepository> dependencyProvider
    ) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static ChangeDataGatewayFactory create(
            ChangeEmailModule module,
            Provider<AuthRepository> dependencyProvider
    ) {
        return new ChangeDataGatewayFactory(module, dependencyProvider);
    }

    public static AuthService provideInstance(ChangeEmailModule module, AuthRepository dependency) {
        // A null return from the module is rejected here by checkNotNull, so get() never hands out
        // null.
        return Preconditions.checkNotNull(module.provideChangeDataRepository(dependency));
    }

    @Override
    public AuthService get() {
        // The module is a fixed instance held by the factory; only the AuthRepository varies
        // between calls.
        return provideInstance(module, dependencyProvider.get());
    }
}
