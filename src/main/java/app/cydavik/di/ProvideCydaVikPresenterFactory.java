/*
 * On each get() the held Provider yields a CydaVikHolderFactory, which provideModel passes to the
 * module's providePresenter. The result is checked with Preconditions.checkNotNullFromProvides,
 * which throws if the module returned null.
 */
package app.cydavik.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.cydavik.factory.CydaVikFactory;
import app.cydavik.factory.CydaVikHolderFactory;

/**
 * Dagger factory for the CydaVikFactory binding. It delegates to
 * CydaVikModule.providePresenter.
 */
public final class ProvideCydaVikPresenterFactory implements Factory<CydaVikFactory> {
    /**
     * The same module instance is kept for the factory's whole life and reused on every call.
     */
    private final CydaVikModule module;

    private final Provider<CydaVikHolderFactory> dataProvider;

    private ProvideCydaVikPresenterFactory(
            CydaVikModule module,
            Provider<CydaVikHolderFactory> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ProvideCydaVikPresenterFactory create(CydaVikModule module,
            Provider<CydaVikHolderFactory> dataProvider) {
        return new ProvideCydaVikPresenterFactory(module, dataProvider);
    }

    /**
     * This static method is named provideModel even though the module method it calls is
     * providePresenter; outside callers must use this name.
     */
    public static CydaVikFactory provideModel(CydaVikModule module,
            CydaVikHolderFactory dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(dataProvider));
    }

    @Override
    public CydaVikFactory get() {
        return provideModel(module, dataProvider.get());
    }
}
