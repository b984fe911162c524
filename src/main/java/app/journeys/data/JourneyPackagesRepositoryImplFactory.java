/*
 * Builds a JourneyPackagesRepositoryImpl from a JourneyPackagesRemoteSource supplied by a
 * Provider. create keeps the provider, and get fetches a remote source on each call and passes it
 * to newInstance.
 */
package app.journeys.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import journeys.packages.data.JourneyPackagesRemoteSource;

public final class JourneyPackagesRepositoryImplFactory implements Factory<JourneyPackagesRepositoryImpl>
{
    private final Provider<JourneyPackagesRemoteSource> provider;

    private JourneyPackagesRepositoryImplFactory(Provider<JourneyPackagesRemoteSource> provider)
    {
        this.provider = provider;
    }

    @Override
    public JourneyPackagesRepositoryImpl get()
    {
        return newInstance(this.provider.get());
    }

    public static JourneyPackagesRepositoryImplFactory create(Provider<JourneyPackagesRemoteSource> provider)
    {
        return new JourneyPackagesRepositoryImplFactory(provider);
    }

    /**
     * Static and provider-free, so code that already holds a remote source can build the
     * repository directly.
     */
    public static JourneyPackagesRepositoryImpl newInstance(JourneyPackagesRemoteSource dataSource)
    {
        return new JourneyPackagesRepositoryImpl(dataSource);
    }
}
