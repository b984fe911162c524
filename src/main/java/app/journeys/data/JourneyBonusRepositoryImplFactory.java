/*
 * Builds a JourneyBonusRepositoryImpl from a BonusRepository supplied by a Provider. create keeps
 * the provider, and get asks it for a repository on each call and passes it to newInstance.
 */
package app.journeys.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.bonus.data.BonusRepository;

public final class JourneyBonusRepositoryImplFactory implements Factory<JourneyBonusRepositoryImpl>
{
    private final Provider<BonusRepository> provider;

    private JourneyBonusRepositoryImplFactory(Provider<BonusRepository> provider)
    {
        this.provider = provider;
    }

    @Override
    public JourneyBonusRepositoryImpl get()
    {
        // Nothing is cached here, so each call returns a new repository; any reuse depends on the
        // provider and its scope.
        return newInstance(this.provider.get());
    }

    public static JourneyBonusRepositoryImplFactory create(Provider<BonusRepository> provider)
    {
        return new JourneyBonusRepositoryImplFactory(provider);
    }

    public static JourneyBonusRepositoryImpl newInstance(BonusRepository dataSource)
    {
        return new JourneyBonusRepositoryImpl(dataSource);
    }
}
