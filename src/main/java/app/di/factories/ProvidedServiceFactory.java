/*
 * Dagger factory for PremiumHeaderFactoryAdapter. create keeps the module and a provider of the
 * header presenter adapter. Each get() resolves that adapter and passes it to the static
 * provideServiceRepository, which asks the module for the factory adapter.
 */
package app.di.factories;

import app.premium.PremiumHeaderFactoryAdapter;
import app.premium.PremiumHeaderPresenterAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedServiceFactory implements Factory<PremiumHeaderFactoryAdapter> {
    private final ProvidersModule module;
    /**
     * Resolved on every get(). Reuse of the adapter depends on this provider's scoping.
     */
    private final Provider<PremiumHeaderPresenterAdapter> adapterProvider;

    private ProvidedServiceFactory(ProvidersModule module,
                                   Provider<PremiumHeaderPresenterAdapter> adapterProvider) {
        this.module = module;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public PremiumHeaderFactoryAdapter get() {
        // Nothing is cached here, so each call builds through the module again.
        return provideServiceRepository(module, adapterProvider.get());
    }

    public static ProvidedServiceFactory create(ProvidersModule module,
                                                Provider<PremiumHeaderPresenterAdapter> adapterProvider) {
        // Stores the arguments only; resolution waits for get().
        return new ProvidedServiceFactory(module, adapterProvider);
    }

    /**
     * Returns the header factory adapter from module.providePremiumHeaderFactoryAdapter, passed
     * through checkNotNullFromProvides.
     */
    public static PremiumHeaderFactoryAdapter provideServiceRepository(ProvidersModule module,
                                                                       PremiumHeaderPresenterAdapter adapter) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePremiumHeaderFactoryAdapter(adapter));
    }
}
