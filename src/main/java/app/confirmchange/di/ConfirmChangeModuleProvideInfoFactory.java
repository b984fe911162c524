/*
 * Supplies a PaymentTypeRepository by drawing a PaymentTypesRepository from its provider and
 * passing it to ConfirmChangeModule.provideInfo, which returns it unchanged under the interface
 * type. Nothing is cached: each get() goes back to the provider.
 */
package app.confirmchange.di;

import app.bookingpayment.factories.PaymentTypesRepository;
import app.bookingpayment.gateway.PaymentTypeRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmChangeModuleProvideInfoFactory
        implements Factory<PaymentTypeRepository> {
    private final ConfirmChangeModule module;

    private final Provider<PaymentTypesRepository> providerProvider;

    private ConfirmChangeModuleProvideInfoFactory(ConfirmChangeModule module,
                                                 Provider<PaymentTypesRepository> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public PaymentTypeRepository get() {
        // A null PaymentTypesRepository from the provider passes straight through provideInfo and
        // is rejected by the check in proxyProvideInfo with a NullPointerException.
        return proxyProvideInfo(module, providerProvider.get());
    }

    public static ConfirmChangeModuleProvideInfoFactory create(
            ConfirmChangeModule module,
            Provider<PaymentTypesRepository> providerProvider) {
        return new ConfirmChangeModuleProvideInfoFactory(module, providerProvider);
    }

    /**
     * Usable without a factory instance when the module and repository are already resolved.
     */
    public static PaymentTypeRepository proxyProvideInfo(ConfirmChangeModule instance,
                                                             PaymentTypesRepository value) {
        return Preconditions.checkNotNullFromProvides(instance.provideInfo(value));
    }
}
