package app.changedata.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import user.UserRepository;
import userdata.UserDataSource;

/**
 * Supplies UserRepository from the OTP-verify module. The data source is fetched again on every
 * get().
 */
public final class ChangeDataRouterFactory implements Factory<UserRepository> {
    private final ChangeDataOtpVerifyModule module;
    private final Provider<UserDataSource> dependencyProvider;

    private ChangeDataRouterFactory(
            ChangeDataOtpVerifyModule module,
            Provider<UserDataSource> dependencyProvider
    ) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static ChangeDataRouterFactory create(
            ChangeDataOtpVerifyModule module,
            Provider<UserDataSource> dependencyProvider
    ) {
        return new ChangeDataRouterFactory(module, dependencyProvider);
    }

    public static UserRepository provideInstance(ChangeDataOtpVerifyModule module, UserDataSource dependency) {
        // Rejects a null repository from the module at injection time.
        return Preconditions.checkNotNull(module.provideUserRepository(dependency));
    }

    @Override
    public UserRepository get() {
        return provideInstance(module, dependencyProvider.get());
    }
}
