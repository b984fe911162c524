package modules.additionalservices;

import Oe.d_2;
import Oe.g_2;

import app.quanerex.BusAdditionalServicesDataSource;

/**
 * get builds a new facade each call, taking the data source from the provider at that moment.
 */
public final class AdditionalServicesFacadeFactory implements d_2<AdditionalServicesFacade>
{
    private final g_2<BusAdditionalServicesDataSource> repositoryProvider;

    private AdditionalServicesFacadeFactory(g_2<BusAdditionalServicesDataSource> repositoryProvider)
    {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AdditionalServicesFacade get()
    {
        return newInstance(repositoryProvider.get());
    }

    public static AdditionalServicesFacadeFactory create(g_2<BusAdditionalServicesDataSource> repositoryProvider)
    {
        return new AdditionalServicesFacadeFactory(repositoryProvider);
    }

    /**
     * Builds directly from a data source, without a provider. get goes through here too.
     */
    public static AdditionalServicesFacade newInstance(BusAdditionalServicesDataSource repository)
    {
        return new AdditionalServicesFacade(repository);
    }
}
