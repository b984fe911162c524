/*
 * Dagger factory whose BookingRepository is the app.journey2 type, distinct from the
 * repository.BookingRepository supplied by BookingModelFactory. Each get() resolves a
 * CachedJourneyRepository and passes it to the module fixed at create().
 */
package app.injection.factories;

import app.journey2.BookingRepository;
import app.journeys.data.CachedJourneyRepository;
import app.quickbuy.injectors.QuickBuyResumeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that gets the BookingRepository from QuickBaseModule.provideJourneyRepository,
 * built on the cached journey repository.
 */
public final class SeatModelFactory<T extends QuickBuyResumeActivity> implements Factory<BookingRepository> {
    private final QuickBaseModule<T> module;

    private final Provider<CachedJourneyRepository> sourceProvider;

    private SeatModelFactory(QuickBaseModule<T> module,
            Provider<CachedJourneyRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static <T extends QuickBuyResumeActivity> SeatModelFactory<T> create(
            QuickBaseModule<T> module, Provider<CachedJourneyRepository> sourceProvider) {
        return new SeatModelFactory<T>(module, sourceProvider);
    }

    public static <T extends QuickBuyResumeActivity> BookingRepository newInstance(
            QuickBaseModule<T> module, CachedJourneyRepository source) {
        // A null result from provideJourneyRepository throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideJourneyRepository(source));
    }

    @Override
    public BookingRepository get() {
        return newInstance(module, sourceProvider.get());
    }
}
