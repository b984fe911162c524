/*
 * Supplies an AdditionalServicesRepository by handing the AdditionalServicesFacade from its
 * provider to QuickBaseModule.provideBookingRepository. The type parameter T, bounded by
 * QuickBuyResumeActivity, is used only to type the module. create stores its two arguments. get()
 * pulls a facade and calls newInstance, which calls the module and rejects a null result. The
 * factory keeps no built repository, so each get() calls the module again.
 */
package app.injection.factories;

import app.additionalservices.repository.AdditionalServicesRepository;
import app.quickbuy.injectors.QuickBuyResumeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import modules.additionalservices.AdditionalServicesFacade;

public final class AdditionalServicesRepositoryFactory<T extends QuickBuyResumeActivity> implements Factory<AdditionalServicesRepository> {
    private final QuickBaseModule<T> module;

    /**
     * Read once per get(); the facade is never stored here.
     */
    private final Provider<AdditionalServicesFacade> sourceProvider;

    private AdditionalServicesRepositoryFactory(QuickBaseModule<T> module,
            Provider<AdditionalServicesFacade> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static <T extends QuickBuyResumeActivity> AdditionalServicesRepositoryFactory<T> create(
            QuickBaseModule<T> module, Provider<AdditionalServicesFacade> sourceProvider) {
        return new AdditionalServicesRepositoryFactory<T>(module, sourceProvider);
    }

    /**
     * Can be called with an explicit facade, without going through the provider. The module method
     * it calls is provideBookingRepository, even though it returns the additional services
     * repository.
     */
    public static <T extends QuickBuyResumeActivity> AdditionalServicesRepository newInstance(
            QuickBaseModule<T> module, AdditionalServicesFacade source) {
        return Preconditions.checkNotNullFromProvides(module.provideBookingRepository(source));
    }

    @Override
    public AdditionalServicesRepository get() {
        return newInstance(module, sourceProvider.get());
    }
}
