/*
 * Delivers the AdditionalServiceLoader binding. get() takes an AdditionalServicesFacade from the
 * Provider and passes it, with the stored module, to provideRouter. provideRouter calls the
 * module's provideRouter and rejects a null result through Preconditions.checkNotNullFromProvides.
 * The module returns the facade unchanged, so the loader handed out is whatever object the
 * Provider supplied.
 */
package app.cydavik.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.additionalservices.repository.AdditionalServiceLoader;
import modules.additionalservices.AdditionalServicesFacade;

/**
 * Dagger factory for the AdditionalServiceLoader binding. It delegates to
 * CydaVikModule.provideRouter.
 */
public final class ProvideCydaVikRouterFactory implements Factory<AdditionalServiceLoader> {
    private final CydaVikModule module;

    private final Provider<AdditionalServicesFacade> dataProvider;

    private ProvideCydaVikRouterFactory(
            CydaVikModule module,
            Provider<AdditionalServicesFacade> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ProvideCydaVikRouterFactory create(CydaVikModule module,
            Provider<AdditionalServicesFacade> dataProvider) {
        return new ProvideCydaVikRouterFactory(module, dataProvider);
    }

    /**
     * Callable directly with a module and a facade.
     */
    public static AdditionalServiceLoader provideRouter(CydaVikModule module,
            AdditionalServicesFacade dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideRouter(dataProvider));
    }

    @Override
    public AdditionalServiceLoader get() {
        return provideRouter(module, dataProvider.get());
    }
}
