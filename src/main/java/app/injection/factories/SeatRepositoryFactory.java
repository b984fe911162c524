/*
 * Turns the CachedSeatsRepository from its provider into a SeatRepository. create only stores the
 * module and the provider. Each get() fetches the cached repository and passes it to newInstance.
 * newInstance calls the module and throws NullPointerException if the module returns null. The
 * factory keeps no built repository, so every get() reaches the module again.
 */
package app.injection.factories;

import app.quickbuy.injectors.QuickBuyResumeActivity;
import app.beldavel.CachedSeatsRepository;
import app.seats.SeatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that gets the SeatRepository from QuickBaseModule.provideSeatRepository, built on
 * the cached seats repository.
 */
public final class SeatRepositoryFactory<T extends QuickBuyResumeActivity> implements Factory<SeatRepository> {
    private final QuickBaseModule<T> module;

    /**
     * Supplies the cached seats repository on each get(); this class never holds the repository
     * itself.
     */
    private final Provider<CachedSeatsRepository> sourceProvider;

    private SeatRepositoryFactory(QuickBaseModule<T> module,
            Provider<CachedSeatsRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static <T extends QuickBuyResumeActivity> SeatRepositoryFactory<T> create(
            QuickBaseModule<T> module, Provider<CachedSeatsRepository> sourceProvider) {
        return new SeatRepositoryFactory<T>(module, sourceProvider);
    }

    /**
     * Takes the cached repository directly, so it works without the provider. A null from
     * provideSeatRepository throws instead of being returned.
     */
    public static <T extends QuickBuyResumeActivity> SeatRepository newInstance(
            QuickBaseModule<T> module, CachedSeatsRepository source) {
        return Preconditions.checkNotNullFromProvides(module.provideSeatRepository(source));
    }

    @Override
    public SeatRepository get() {
        return newInstance(module, sourceProvider.get());
    }
}
