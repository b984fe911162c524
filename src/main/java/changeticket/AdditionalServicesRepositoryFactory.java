/*
 * Dagger factory that supplies an AdditionalServicesRepository for the change-ticket screen by
 * asking ChangeTicketModule to bind an AdditionalServicesFacade as the repository. get pulls the
 * facade from its provider and passes it to the static provide method, which throws if the module
 * returns null.
 */
package changeticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.additionalservices.repository.AdditionalServicesRepository;
import modules.additionalservices.AdditionalServicesFacade;

public final class AdditionalServicesRepositoryFactory implements Factory<AdditionalServicesRepository> {

    private final ChangeTicketModule module;
    private final Provider<AdditionalServicesFacade> provider;

    private AdditionalServicesRepositoryFactory(ChangeTicketModule module,
                                         Provider<AdditionalServicesFacade> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AdditionalServicesRepositoryFactory create(ChangeTicketModule module,
                                                      Provider<AdditionalServicesFacade> provider) {
        return new AdditionalServicesRepositoryFactory(module, provider);
    }

    @Override
    public AdditionalServicesRepository get() {
        // The factory keeps no instance itself; any reuse of the facade depends on the provider.
        return provide(module, provider.get());
    }

    public static AdditionalServicesRepository provide(ChangeTicketModule module,
                                                       AdditionalServicesFacade presenter) {
        return Preconditions.checkNotNullFromProvides(module.provideChangeTicketPresenter(presenter));
    }
}
