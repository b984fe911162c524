/*
 * Produces the VisitableAdapter for the confirm-change screen, resolving a
 * PaymentTypeSelectorFactory from its provider on each get() and passing it to
 * ConfirmChangeModule.provideConfirmation. The module and provider are fixed at create time.
 */
package app.confirmchange.di;

import app.bookingpayment.factory.PaymentTypeSelectorFactory;
import adapters.VisitableAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a VisitableAdapter built around a PaymentTypeSelectorFactory.
 */
public final class ConfirmChangeModuleProvideConfirmationFactory
        implements Factory<VisitableAdapter> {
    private final ConfirmChangeModule module;

    private final Provider<PaymentTypeSelectorFactory> providerProvider;

    private ConfirmChangeModuleProvideConfirmationFactory(ConfirmChangeModule module,
                                                       Provider<PaymentTypeSelectorFactory> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public VisitableAdapter get() {
        // Because provideConfirmation constructs an adapter, two get() calls give two distinct
        // adapters even when the provider returns the same factory; code needing one shared
        // adapter must keep the first.
        return proxyProvideConfirmation(module, providerProvider.get());
    }

    public static ConfirmChangeModuleProvideConfirmationFactory create(
            ConfirmChangeModule module,
            Provider<PaymentTypeSelectorFactory> providerProvider) {
        return new ConfirmChangeModuleProvideConfirmationFactory(module, providerProvider);
    }

    public static VisitableAdapter proxyProvideConfirmation(ConfirmChangeModule instance,
                                                              PaymentTypeSelectorFactory value) {
        // The null check cannot fail here, since the module method returns a newly constructed
        // object.
        return Preconditions.checkNotNullFromProvides(instance.provideConfirmation(value));
    }
}
