/*
 * Binds SummaryDataSource by passing a SummaryRepositoryImpl from its provider to the module's
 * provideDocumentRepository. get draws the implementation from repositoryProvider on each call and
 * then delegates to the static provide. Whether the same instance comes back depends on that
 * provider's scope, not on this class.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.bookingpayment.factories.SummaryRepositoryImpl;

import app.bookingpayment.gateway.SummaryDataSource;

public final class ProvideCheckoutServiceFactory implements Factory<SummaryDataSource> {
    private final AdditionalServicesChangesModule module;

    /**
     * The provider yields the concrete implementation, which the module returns under the
     * SummaryDataSource type.
     */
    private final Provider<SummaryRepositoryImpl> repositoryProvider;

    private ProvideCheckoutServiceFactory(AdditionalServicesChangesModule module,
                                          Provider<SummaryRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ProvideCheckoutServiceFactory create(AdditionalServicesChangesModule module,
                                                       Provider<SummaryRepositoryImpl> repositoryProvider) {
        return new ProvideCheckoutServiceFactory(module, repositoryProvider);
    }

    public static SummaryDataSource provide(AdditionalServicesChangesModule module,
                                            SummaryRepositoryImpl repository) {
        // A null from provideDocumentRepository makes checkNotNullFromProvides throw instead of
        // returning.
        return Preconditions.checkNotNullFromProvides(module.provideDocumentRepository(repository));
    }

    @Override
    public SummaryDataSource get() {
        return provide(module, repositoryProvider.get());
    }
}
