/*
 * Supplies an AlsaPlusRegisterRepository by passing the JalraVikRegisterDataRepository from its
 * provider to QuickBaseModule.provideRegisterRepository. create stores the module and the
 * provider. Each get() fetches a data repository and calls newInstance. newInstance calls the
 * module and turns a null result into a NullPointerException. No result is cached, so repeated
 * get() calls reach the module each time.
 */
package app.injection.factories;

import app.repository.AlsaPlusRegisterRepository;
import app.mappers.factories.JalraVikRegisterDataRepository;
import app.quickbuy.injectors.QuickBuyResumeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The type parameter only types the module; it does not affect what get() returns.
 */
public final class AlsaPlusRegisterRepositoryFactory<T extends QuickBuyResumeActivity> implements Factory<AlsaPlusRegisterRepository> {
    private final QuickBaseModule<T> module;

    private final Provider<JalraVikRegisterDataRepository> sourceProvider;

    private AlsaPlusRegisterRepositoryFactory(QuickBaseModule<T> module, Provider<JalraVikRegisterDataRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static <T extends QuickBuyResumeActivity> AlsaPlusRegisterRepositoryFactory<T> create(
            QuickBaseModule<T> module, Provider<JalraVikRegisterDataRepository> sourceProvider) {
        return new AlsaPlusRegisterRepositoryFactory<T>(module, sourceProvider);
    }

    /**
     * Static entry that takes the data repository directly. A null return from
     * provideRegisterRepository throws instead of being passed on.
     */
    public static <T extends QuickBuyResumeActivity> AlsaPlusRegisterRepository newInstance(
            QuickBaseModule<T> module, JalraVikRegisterDataRepository source) {
        return Preconditions.checkNotNullFromProvides(module.provideRegisterRepository(source));
    }

    @Override
    public AlsaPlusRegisterRepository get() {
        return newInstance(module, sourceProvider.get());
    }
}
