package app.confirmchange.di;

import ticket.TicketUseCaseImpl;
import usecase.TicketUseCase;
import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies TicketUseCase from a TicketUseCaseImpl via the module's provideCheckout.
 */
public final class ConfirmChangeModuleProvideCheckoutFactory
        implements d_2<TicketUseCase> {
    private final ConfirmChangeModule module;

    private final g_2<TicketUseCaseImpl> providerProvider;

    private ConfirmChangeModuleProvideCheckoutFactory(ConfirmChangeModule module,
                                                     g_2<TicketUseCaseImpl> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    /**
     * Nothing is cached here. Every call reads providerProvider again.
     */
    @Override
    public TicketUseCase get() {
        return proxyProvideCheckout(module, providerProvider.get());
    }

    /**
     * Both arguments are stored as given, and nothing here checks them for null.
     */
    public static ConfirmChangeModuleProvideCheckoutFactory create(ConfirmChangeModule module,
                                                                      g_2<TicketUseCaseImpl> providerProvider) {
        return new ConfirmChangeModuleProvideCheckoutFactory(module, providerProvider);
    }

    public static TicketUseCase proxyProvideCheckout(ConfirmChangeModule instance,
                                                         TicketUseCaseImpl value) {
        return f_2.e(instance.provideCheckout(value));
    }
}
