package app.changedata.di;

import datasource.ChangeDataDependency;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ChangeDataRepository;

/**
 * Supplies ChangeDataRepository from the OTP-verify module. The dependency is fetched again on
 * every get().
 */
public final class ChangeDataUseCaseFactory implements Factory<ChangeDataRepository> {
    private final ChangeDataOtpVerifyModule module;
    private final Provider<ChangeDataDependency> dependencyProvider;

    private ChangeDataUseCaseFactory(
            ChangeDataOtpVerifyModule module,
            Provider<ChangeDataDependency> dependencyProvider
    ) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static ChangeDataUseCaseFactory create(
            ChangeDataOtpVerifyModule module,
            Provider<ChangeDataDependency> dependencyProvider
    ) {
        return new ChangeDataUseCaseFactory(module, dependencyProvider);
    }

    public static ChangeDataRepository provideInstance(ChangeDataOtpVerifyModule module, ChangeDataDependency dependency) {
        // Rejects a null from the module, so a missing binding surfaces at injection rather than
        // at first use.
        return Preconditions.checkNotNull(module.provideChangeDataRepository(dependency));
    }

    @Override
    public ChangeDataRepository get() {
        return provideInstance(module, dependencyProvider.get());
    }
}
