/*
 * Supplies a PaymentTypeRepository by passing the PaymentTypesRepository from its provider to
 * QuickBaseModule.providePaymentTypeRepository. The two type names differ by one letter: the
 * plural one comes in from the provider, and the singular one goes out. create stores the module
 * and the provider. Each get() calls newInstance, which calls the module and rejects null.
 */
package app.injection.factories;

import app.bookingpayment.factories.PaymentTypesRepository;
import app.bookingpayment.gateway.PaymentTypeRepository;
import app.quickbuy.injectors.QuickBuyResumeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentTypeRepositoryFactory<T extends QuickBuyResumeActivity> implements Factory<PaymentTypeRepository> {
    private final QuickBaseModule<T> module;

    /**
     * Holds the plural PaymentTypesRepository source, not the singular type this factory returns.
     */
    private final Provider<PaymentTypesRepository> sourceProvider;

    private PaymentTypeRepositoryFactory(QuickBaseModule<T> module,
            Provider<PaymentTypesRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static <T extends QuickBuyResumeActivity> PaymentTypeRepositoryFactory<T> create(
            QuickBaseModule<T> module, Provider<PaymentTypesRepository> sourceProvider) {
        return new PaymentTypeRepositoryFactory<T>(module, sourceProvider);
    }

    /**
     * A null result from providePaymentTypeRepository throws NullPointerException rather than
     * being returned.
     */
    public static <T extends QuickBuyResumeActivity> PaymentTypeRepository newInstance(
            QuickBaseModule<T> module, PaymentTypesRepository source) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentTypeRepository(source));
    }

    @Override
    public PaymentTypeRepository get() {
        return newInstance(module, sourceProvider.get());
    }
}
