package app.confirmchange.di;

import app.beldavel.CachedSeatsRepository;
import app.seats.SeatRepository;
import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies SeatRepository by routing a CachedSeatsRepository through the module's
 * provideSelection.
 */
public final class ConfirmChangeModuleProvideSelectionFactory
        implements d_2<SeatRepository> {
    private final ConfirmChangeModule module;

    private final g_2<CachedSeatsRepository> providerProvider;

    private ConfirmChangeModuleProvideSelectionFactory(
            ConfirmChangeModule module,
            g_2<CachedSeatsRepository> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    /**
     * Asks the provider on each call, so any reuse depends on the provider passed in, not on this
     * class.
     */
    @Override
    public SeatRepository get() {
        return proxyProvideSelection(module, providerProvider.get());
    }

    public static ConfirmChangeModuleProvideSelectionFactory create(
            ConfirmChangeModule module,
            g_2<CachedSeatsRepository> providerProvider) {
        return new ConfirmChangeModuleProvideSelectionFactory(module, providerProvider);
    }

    /**
     * Static entry that skips the provider. The caller supplies the value directly.
     */
    public static SeatRepository proxyProvideSelection(ConfirmChangeModule instance,
                                                       CachedSeatsRepository value) {
        return f_2.e(instance.provideSelection(value));
    }
}
