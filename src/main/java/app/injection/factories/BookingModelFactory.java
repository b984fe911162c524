/*
 * Dagger factory that supplies repository.BookingRepository by handing a BookingRepositoryImpl to
 * QuickBaseModule.provideRepository2. The module is fixed at creation, and the implementation is
 * resolved from its provider on each get(). The type parameter only ties the factory to the
 * module's activity type.
 */
package app.injection.factories;

import repository.BookingRepository;
import app.booking.data.BookingRepositoryImpl;
import app.quickbuy.injectors.QuickBuyResumeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookingModelFactory<T extends QuickBuyResumeActivity> implements Factory<BookingRepository> {
    private final QuickBaseModule<T> module;

    private final Provider<BookingRepositoryImpl> sourceProvider;

    private BookingModelFactory(QuickBaseModule<T> module, Provider<BookingRepositoryImpl> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static <T extends QuickBuyResumeActivity> BookingModelFactory<T> create(
            QuickBaseModule<T> module, Provider<BookingRepositoryImpl> sourceProvider) {
        return new BookingModelFactory<T>(module, sourceProvider);
    }

    public static <T extends QuickBuyResumeActivity> BookingRepository newInstance(
            QuickBaseModule<T> module, BookingRepositoryImpl source) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideRepository2(source));
    }

    @Override
    public BookingRepository get() {
        return newInstance(module, sourceProvider.get());
    }
}
