package app.di.factories;

import app.premium.PremiumFooterFactoryAdapter;
import app.premium.PremiumFooterPresenterAdapter;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Provider whose get() builds the footer adapter through ProvidersModule. Instances come only from
 * create().
 */
public final class ProvidedRepositoryFactory implements d_2<PremiumFooterFactoryAdapter> {
    private final ProvidersModule module;
    private final g_2<PremiumFooterPresenterAdapter> adapterProvider;

    private ProvidedRepositoryFactory(ProvidersModule module,
                                      g_2<PremiumFooterPresenterAdapter> adapterProvider) {
        this.module = module;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public PremiumFooterFactoryAdapter get() {
        // Fetches the presenter adapter on every get() call and then delegates to the static
        // method.
        return provideNewsletterRepository(module, adapterProvider.get());
    }

    public static ProvidedRepositoryFactory create(ProvidersModule module,
                                                   g_2<PremiumFooterPresenterAdapter> adapterProvider) {
        return new ProvidedRepositoryFactory(module, adapterProvider);
    }

    /**
     * Returns the footer factory adapter from module.providePremiumFooterFactoryAdapter, passed
     * through f_2.e.
     */
    public static PremiumFooterFactoryAdapter provideNewsletterRepository(ProvidersModule module,
                                                                          PremiumFooterPresenterAdapter adapter) {
        return f_2.e(module.providePremiumFooterFactoryAdapter(adapter));
    }
}
