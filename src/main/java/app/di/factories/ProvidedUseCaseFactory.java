/*
 * Dagger factory that turns an AdditionalServicesFacade into an AdditionalServicesRepository.
 * create stores the module and facade provider. Each get() resolves the facade and calls the
 * static provideUseCase, which delegates to module.provideAdditionalServicesRepository.
 */
package app.di.factories;

import app.additionalservices.repository.AdditionalServicesRepository;

import modules.additionalservices.AdditionalServicesFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedUseCaseFactory implements Factory<AdditionalServicesRepository> {
    private final ProvidersModule module;
    /**
     * Queried anew on each get(), so sharing depends on its own scope.
     */
    private final Provider<AdditionalServicesFacade> serviceProvider;

    private ProvidedUseCaseFactory(ProvidersModule module,
                                   Provider<AdditionalServicesFacade> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AdditionalServicesRepository get() {
        // No caching; every call asks the module for a repository.
        return provideUseCase(module, serviceProvider.get());
    }

    public static ProvidedUseCaseFactory create(ProvidersModule module,
                                                Provider<AdditionalServicesFacade> serviceProvider) {
        // Keeps the references only; the provider is not called here.
        return new ProvidedUseCaseFactory(module, serviceProvider);
    }

    /**
     * Returns the repository from module.provideAdditionalServicesRepository, passed through
     * checkNotNullFromProvides.
     */
    public static AdditionalServicesRepository provideUseCase(ProvidersModule module,
                                                              AdditionalServicesFacade service) {
        // A null repository from the module makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideAdditionalServicesRepository(service));
    }
}
