package app.journeys.data;

import Oe.d_2;
import Oe.g_2;

import journeys.packages.data.JourneyPackagesRemoteSource;

/**
 * Builds a new JourneyPackagesRepositoryImpl on each get, with the remote source taken from the
 * provider.
 */
public final class JourneyCacheFactory implements d_2<JourneyPackagesRepositoryImpl>
{
    private final g_2<JourneyPackagesRemoteSource> provider;

    private JourneyCacheFactory(g_2<JourneyPackagesRemoteSource> provider)
    {
        this.provider = provider;
    }

    @Override
    public JourneyPackagesRepositoryImpl get()
    {
        return newInstance(this.provider.get());
    }

    public static JourneyCacheFactory create(g_2<JourneyPackagesRemoteSource> provider)
    {
        return new JourneyCacheFactory(provider);
    }

    /**
     * Used by get. The remote source is handed to the constructor unchanged.
     */
    public static JourneyPackagesRepositoryImpl newInstance(JourneyPackagesRemoteSource dataSource)
    {
        return new JourneyPackagesRepositoryImpl(dataSource);
    }
}
