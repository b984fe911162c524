package app.di.factories;

import app.premium.PremiumHeaderFactoryAdapter;
import app.premium.PremiumHeaderPresenterAdapter;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Provider whose get() builds the adapter through ProvidersModule. Instances come only from
 * create().
 */
public final class ProvidedServiceFactory implements d_2<PremiumHeaderFactoryAdapter> {
    private final ProvidersModule module;
    private final g_2<PremiumHeaderPresenterAdapter> adapterProvider;

    private ProvidedServiceFactory(ProvidersModule module,
                                   g_2<PremiumHeaderPresenterAdapter> adapterProvider) {
        this.module = module;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public PremiumHeaderFactoryAdapter get() {
        // Fetches the presenter adapter on every get() call and then delegates to the static
        // method.
        return provideServiceRepository(module, adapterProvider.get());
    }

    public static ProvidedServiceFactory create(ProvidersModule module,
                                                g_2<PremiumHeaderPresenterAdapter> adapterProvider) {
        return new ProvidedServiceFactory(module, adapterProvider);
    }

    /**
     * Returns the header factory adapter from module.providePremiumHeaderFactoryAdapter, passed
     * through f_2.e.
     */
    public static PremiumHeaderFactoryAdapter provideServiceRepository(ProvidersModule module,
                                                                       PremiumHeaderPresenterAdapter adapter) {
        return f_2.e(module.providePremiumHeaderFactoryAdapter(adapter));
    }
}
