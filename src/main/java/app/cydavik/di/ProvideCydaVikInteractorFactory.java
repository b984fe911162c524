/*
 * Resolves a CydaVikSelectorFactory from its Provider on each get() and hands it, together with
 * the held module instance, to the static provideInteractor. That method calls the module and
 * passes the result through Preconditions.checkNotNullFromProvides, so a null from the module
 * fails at that point instead of reaching the consumer.
 */
package app.cydavik.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.cydavik.factory.CydaVikListFactory;
import app.cydavik.factory.CydaVikSelectorFactory;

/**
 * Dagger factory for the CydaVikListFactory binding. It delegates to
 * CydaVikModule.provideInteractor.
 */
public final class ProvideCydaVikInteractorFactory implements Factory<CydaVikListFactory> {
    private final CydaVikModule module;

    private final Provider<CydaVikSelectorFactory> dataProvider;

    private ProvideCydaVikInteractorFactory(
            CydaVikModule module,
            Provider<CydaVikSelectorFactory> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ProvideCydaVikInteractorFactory create(CydaVikModule module,
            Provider<CydaVikSelectorFactory> dataProvider) {
        return new ProvideCydaVikInteractorFactory(module, dataProvider);
    }

    /**
     * Static, so callers that already hold a module and a selector factory can skip the Provider.
     */
    public static CydaVikListFactory provideInteractor(CydaVikModule module,
            CydaVikSelectorFactory dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideInteractor(dataProvider));
    }

    @Override
    public CydaVikListFactory get() {
        return provideInteractor(module, dataProvider.get());
    }
}
