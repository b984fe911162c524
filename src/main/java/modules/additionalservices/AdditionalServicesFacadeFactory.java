/*
 * Dagger factory for AdditionalServicesFacade: create wraps one data-source provider, and each get
 * draws a data source from it and returns a new facade around it.
 */
package modules.additionalservices;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.quanerex.BusAdditionalServicesDataSource;

public final class AdditionalServicesFacadeFactory implements Factory<AdditionalServicesFacade>
{
    private final Provider<BusAdditionalServicesDataSource> repositoryProvider;

    private AdditionalServicesFacadeFactory(Provider<BusAdditionalServicesDataSource> repositoryProvider)
    {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AdditionalServicesFacade get()
    {
        return newInstance(repositoryProvider.get());
    }

    public static AdditionalServicesFacadeFactory create(Provider<BusAdditionalServicesDataSource> repositoryProvider)
    {
        return new AdditionalServicesFacadeFactory(repositoryProvider);
    }

    /**
     * Static entry point shared by get; it performs no checks and only passes the data source to
     * the constructor.
     */
    public static AdditionalServicesFacade newInstance(BusAdditionalServicesDataSource repository)
    {
        return new AdditionalServicesFacade(repository);
    }
}
