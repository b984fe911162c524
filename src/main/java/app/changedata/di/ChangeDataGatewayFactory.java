package app.changedata.di;

import datasource.ChangeDataDependency;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ChangeDataRepository;

/**
 * Supplies ChangeDataRepository from ChangeEmailModule. The dependency is fetched again on every
 * get().
 */
public final class ChangeDataGatewayFactory implements Factory<ChangeDataRepository> {
    private final ChangeEmailModule module;
    private final Provider<ChangeDataDependency> dependencyProvider;

    private ChangeDataGatewayFactory(
            ChangeEmailModule module,
            Provider<ChangeDataDependency> dependencyProvider
    ) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static ChangeDataGatewayFactory create(
            ChangeEmailModule module,
            Provider<ChangeDataDependency> dependencyProvider
    ) {
        return new ChangeDataGatewayFactory(module, dependencyProvider);
    }

    public static ChangeDataRepository provideInstance(ChangeEmailModule module, ChangeDataDependency dependency) {
        // Rejects a null from the module, so a missing binding surfaces at injection rather than
        // at first use.
        return Preconditions.checkNotNull(module.provideChangeDataRepository(dependency));
    }

    @Override
    public ChangeDataRepository get() {
        return provideInstance(module, dependencyProvider.get());
    }
}
