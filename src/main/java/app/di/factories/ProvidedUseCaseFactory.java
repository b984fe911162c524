package app.di.factories;

import app.additionalservices.repository.AdditionalServicesRepository;

import modules.additionalservices.AdditionalServicesFacade;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Provider whose get() builds the repository through ProvidersModule. Instances come only from
 * create().
 */
public final class ProvidedUseCaseFactory implements d_2<AdditionalServicesRepository> {
    private final ProvidersModule module;
    private final g_2<AdditionalServicesFacade> serviceProvider;

    private ProvidedUseCaseFactory(ProvidersModule module,
                                   g_2<AdditionalServicesFacade> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AdditionalServicesRepository get() {
        // Fetches the facade on every get() call and then delegates to the static method.
        return provideUseCase(module, serviceProvider.get());
    }

    public static ProvidedUseCaseFactory create(ProvidersModule module,
                                                g_2<AdditionalServicesFacade> serviceProvider) {
        return new ProvidedUseCaseFactory(module, serviceProvider);
    }

    /**
     * Returns the repository from module.provideAdditionalServicesRepository, passed through
     * f_2.e.
     */
    public static AdditionalServicesRepository provideUseCase(ProvidersModule module,
                                                              AdditionalServicesFacade service) {
        return f_2.e(module.provideAdditionalServicesRepository(service));
    }
}
