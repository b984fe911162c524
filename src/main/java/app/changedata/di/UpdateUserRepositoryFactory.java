/*
 * Dagger factory that passes a UserDataStore to the OTP-verify module and returns the repository
 * the module builds from it. create only stores the module and the provider, and no repository is
 * kept here, so each get() asks the module again. The static provideInstance serves callers that
 * already hold a store.
 */
package app.changedata.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.login.UpdateUserRepository;
import app.userdata.UserDataStore;

/**
 * Supplies UpdateUserRepository from the OTP-verify module. The data source is fetched again on every
 * get().
 */
public final class UpdateUserRepositoryFactory implements Factory<UpdateUserRepository> {
    private final ChangeDataOtpVerifyModule module;
    /**
     * Read only inside get(), not at construction, so the store is resolved when a repository is
     * requested.
     */
    private final Provider<UserDataStore> dependencyProvider;

    private UpdateUserRepositoryFactory(
            ChangeDataOtpVerifyModule module,
            Provider<UserDataStore> dependencyProvider
    ) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static UpdateUserRepositoryFactory create(
            ChangeDataOtpVerifyModule module,
            Provider<UserDataStore> dependencyProvider
    ) {
        return new UpdateUserRepositoryFactory(module, dependencyProvider);
    }

    public static UpdateUserRepository provideInstance(ChangeDataOtpVerifyModule module, UserDataStore dependency) {
        // Rejects a null repository from the module at injection time.
        return Preconditions.checkNotNull(module.provideUserRepository(dependency));
    }

    @Override
    public UpdateUserRepository get() {
        return provideInstance(module, dependencyProvider.get());
    }
}
