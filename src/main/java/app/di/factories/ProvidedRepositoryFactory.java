/*
 * Dagger factory for PremiumFooterFactoryAdapter. create keeps the module and an adapter provider.
 * Each get() resolves a fresh adapter from that provider and hands it, with the module, to the
 * static provideNewsletterRepository.
 */
package app.di.factories;

import app.premium.PremiumFooterFactoryAdapter;
import app.premium.PremiumFooterPresenterAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedRepositoryFactory implements Factory<PremiumFooterFactoryAdapter> {
    private final ProvidersModule module;
    /**
     * Queried on every get(). Sharing of the adapter therefore depends on this provider's scoping.
     */
    private final Provider<PremiumFooterPresenterAdapter> adapterProvider;

    private ProvidedRepositoryFactory(ProvidersModule module,
                                      Provider<PremiumFooterPresenterAdapter> adapterProvider) {
        this.module = module;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public PremiumFooterFactoryAdapter get() {
        // A new call to module.providePremiumFooterFactoryAdapter is made per get(); no result is
        // cached here.
        return provideNewsletterRepository(module, adapterProvider.get());
    }

    public static ProvidedRepositoryFactory create(ProvidersModule module,
                                                   Provider<PremiumFooterPresenterAdapter> adapterProvider) {
        // Only wraps the arguments; no provider is called yet.
        return new ProvidedRepositoryFactory(module, adapterProvider);
    }

    /**
     * Returns the footer factory adapter from module.providePremiumFooterFactoryAdapter, passed
     * through checkNotNullFromProvides.
     */
    public static PremiumFooterFactoryAdapter provideNewsletterRepository(ProvidersModule module,
                                                                          PremiumFooterPresenterAdapter adapter) {
        // A null return from the module makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePremiumFooterFactoryAdapter(adapter));
    }
}
