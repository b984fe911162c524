/*
 * Supplies a SeatRepository backed by a CachedSeatsRepository: get() takes one from its provider
 * and passes it to ConfirmChangeModule.provideSelection, which returns it unchanged. The module
 * instance and provider are set once through create and never replaced.
 */
package app.confirmchange.di;

import app.beldavel.CachedSeatsRepository;
import app.seats.SeatRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmChangeModuleProvideSelectionFactory
        implements Factory<SeatRepository> {
    private final ConfirmChangeModule module;

    private final Provider<CachedSeatsRepository> providerProvider;

    private ConfirmChangeModuleProvideSelectionFactory(
            ConfirmChangeModule module,
            Provider<CachedSeatsRepository> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public SeatRepository get() {
        // Each call resolves the provider anew, so any reuse of one repository object is up to the
        // provider, not this factory.
        return proxyProvideSelection(module, providerProvider.get());
    }

    public static ConfirmChangeModuleProvideSelectionFactory create(
            ConfirmChangeModule module,
            Provider<CachedSeatsRepository> providerProvider) {
        return new ConfirmChangeModuleProvideSelectionFactory(module, providerProvider);
    }

    public static SeatRepository proxyProvideSelection(ConfirmChangeModule instance,
                                                       CachedSeatsRepository value) {
        return Preconditions.checkNotNullFromProvides(instance.provideSelection(value));
    }
}
