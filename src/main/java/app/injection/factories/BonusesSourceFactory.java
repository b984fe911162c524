/*
 * Supplies a BonusesSource by passing the JourneyBonusRepositoryImpl from its provider to
 * QuickBaseModule.provideRepository. create stores the module and the provider. get() pulls the
 * repository and calls newInstance, which calls the module and rejects a null result with
 * NullPointerException. Nothing is cached, so each get() calls the module again.
 */
package app.injection.factories;

import app.journey2.BonusesSource;
import app.journeys.data.JourneyBonusRepositoryImpl;
import app.quickbuy.injectors.QuickBuyResumeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BonusesSourceFactory<T extends QuickBuyResumeActivity> implements Factory<BonusesSource> {
    private final QuickBaseModule<T> module;

    private final Provider<JourneyBonusRepositoryImpl> sourceProvider;

    private BonusesSourceFactory(QuickBaseModule<T> module,
            Provider<JourneyBonusRepositoryImpl> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static <T extends QuickBuyResumeActivity> BonusesSourceFactory<T> create(
            QuickBaseModule<T> module, Provider<JourneyBonusRepositoryImpl> sourceProvider) {
        return new BonusesSourceFactory<T>(module, sourceProvider);
    }

    /**
     * The concrete JourneyBonusRepositoryImpl goes in and comes back typed as BonusesSource. The
     * module's provideRepository decides how the two are related.
     */
    public static <T extends QuickBuyResumeActivity> BonusesSource newInstance(
            QuickBaseModule<T> module, JourneyBonusRepositoryImpl source) {
        return Preconditions.checkNotNullFromProvides(module.provideRepository(source));
    }

    @Override
    public BonusesSource get() {
        return newInstance(module, sourceProvider.get());
    }
}
