/*
 * Exposes ChangeDataOtpVerifyModule's provideChangeDataRepository through the Dagger Factory
 * interface, converting an AuthRepository into an AuthService.
 */
package app.changedata.di;

import recovery.repository.AuthRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import auth.AuthService;

/**
 * Supplies AuthService from the OTP-verify module. The dependency is fetched again on
 * every get().
 */
public final class ChangeDataUseCaseFactory implements Factory<AuthService> {
    private final ChangeDataOtpVerifyModule module;
    private final Provider<AuthRepository> dependencyProvider;

    private ChangeDataUseCaseFactory(
            ChangeDataOtpVerifyModule module,
            Provider<AuthRepository> dependencyProvider
    ) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Stores the providers without resolving them; resolution is deferred until get().
     */
    public static ChangeDataUseCaseFactory create(
            ChangeDataOtpVerifyModule module,
            Provider<AuthRepository> dependencyProvider
    ) {
        return new ChangeDataUseCaseFactory(module, dependencyProvider);
    }

    public static AuthService provideInstance(ChangeDataOtpVerifyModule module, AuthRepository dependency) {
        // A null from the module ends in a NullPointerException from checkNotNull rather than a
        // null AuthService.
        return Preconditions.checkNotNull(module.provideChangeDataRepository(dependency));
    }

    @Override
    public AuthService get() {
        // Nothing is memoized, so repeated calls also repeat the module call.
        return provideInstance(module, dependencyProvider.get());
    }
}
