package app.journeys.data;

import Oe.d_2;
import Oe.g_2;

import app.bonus.data.BonusRepository;

/**
 * Builds a new JourneyBonusRepositoryImpl on each get, taking the BonusRepository from the
 * provider.
 */
public final class JourneyDataSourceFactory implements d_2<JourneyBonusRepositoryImpl>
{
    private final g_2<BonusRepository> provider;

    private JourneyDataSourceFactory(g_2<BonusRepository> provider)
    {
        this.provider = provider;
    }

    @Override
    public JourneyBonusRepositoryImpl get()
    {
        return newInstance(this.provider.get());
    }

    public static JourneyDataSourceFactory create(g_2<BonusRepository> provider)
    {
        return new JourneyDataSourceFactory(provider);
    }

    /**
     * Used by get. It can also be called directly with a BonusRepository.
     */
    public static JourneyBonusRepositoryImpl newInstance(BonusRepository dataSource)
    {
        return new JourneyBonusRepositoryImpl(dataSource);
    }
}
