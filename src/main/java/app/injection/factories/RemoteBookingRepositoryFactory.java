/*
 * Supplies a RemoteBookingRepository by passing the CachedJourneyRepository from its provider to
 * QuickBaseModule.provideRemoteBookingRepository. The type parameter T is used only to type the
 * module. create stores its two arguments. get() fetches the cached journey repository and calls
 * newInstance, which calls the module and throws NullPointerException on null. No result is cached
 * here, so each get() calls the module again.
 */
package app.injection.factories;

import app.journey2.RemoteBookingRepository;
import app.journeys.data.CachedJourneyRepository;
import app.quickbuy.injectors.QuickBuyResumeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RemoteBookingRepositoryFactory<T extends QuickBuyResumeActivity> implements Factory<RemoteBookingRepository> {
    private final QuickBaseModule<T> module;

    /**
     * Fetched at each get(), never at construction.
     */
    private final Provider<CachedJourneyRepository> sourceProvider;

    private RemoteBookingRepositoryFactory(QuickBaseModule<T> module,
            Provider<CachedJourneyRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static <T extends QuickBuyResumeActivity> RemoteBookingRepositoryFactory<T> create(
            QuickBaseModule<T> module, Provider<CachedJourneyRepository> sourceProvider) {
        return new RemoteBookingRepositoryFactory<T>(module, sourceProvider);
    }

    /**
     * Takes the cached journey repository directly and returns the module's result typed as
     * RemoteBookingRepository; a null result throws.
     */
    public static <T extends QuickBuyResumeActivity> RemoteBookingRepository newInstance(
            QuickBaseModule<T> module, CachedJourneyRepository source) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoteBookingRepository(source));
    }

    @Override
    public RemoteBookingRepository get() {
        return newInstance(module, sourceProvider.get());
    }
}
