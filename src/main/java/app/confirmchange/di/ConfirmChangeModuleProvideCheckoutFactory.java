/*
 * Resolves a TicketUseCase on demand: each get() pulls a TicketUseCaseImpl from the held provider
 * and passes it to ConfirmChangeModule.provideCheckout, which returns it typed as the interface.
 * The constructor is private, so create is the only way to build one.
 */
package app.confirmchange.di;

import ticket.TicketUseCaseImpl;
import usecase.TicketUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmChangeModuleProvideCheckoutFactory
        implements Factory<TicketUseCase> {
    private final ConfirmChangeModule module;

    private final Provider<TicketUseCaseImpl> providerProvider;

    private ConfirmChangeModuleProvideCheckoutFactory(ConfirmChangeModule module,
                                                     Provider<TicketUseCaseImpl> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public TicketUseCase get() {
        return proxyProvideCheckout(module, providerProvider.get());
    }

    public static ConfirmChangeModuleProvideCheckoutFactory create(ConfirmChangeModule module,
                                                                      Provider<TicketUseCaseImpl> providerProvider) {
        return new ConfirmChangeModuleProvideCheckoutFactory(module, providerProvider);
    }

    /**
     * Static so the binding can run with a module instance and value already in hand; a null
     * result throws NullPointerException instead of being returned.
     */
    public static TicketUseCase proxyProvideCheckout(ConfirmChangeModule instance,
                                                         TicketUseCaseImpl value) {
        return Preconditions.checkNotNullFromProvides(instance.provideCheckout(value));
    }
}
