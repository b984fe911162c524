package app.changedata.di;

import datasource.ChangeDataDependency;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ChangeDataRepository;

/**
 * Supplies ChangeDataRepository from ChangePhoneModule. The dependency is fetched again on every
 * get().
 */
public final class ChangeDataStoreFactory implements Factory<ChangeDataRepository> {
    private final ChangePhoneModule module;
    private final Provider<ChangeDataDependency> dependencyProvider;

    private ChangeDataStoreFactory(
            ChangePhoneModule module,
            Provider<ChangeDataDependency> dependencyProvider
    ) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static ChangeDataStoreFactory create(
            ChangePhoneModule module,
            Provider<ChangeDataDependency> dependencyProvider
    ) {
        return new ChangeDataStoreFactory(module, dependencyProvider);
    }

    public static ChangeDataRepository provideInstance(ChangePhoneModule module, ChangeDataDependency dependency) {
        // Rejects a null from the module, so a missing binding fails at injection.
        return Preconditions.checkNotNull(module.provideChangeDataRepository(dependency));
    }

    @Override
    public ChangeDataRepository get() {
        return provideInstance(module, dependencyProvider.get());
    }
}
