/*
 * Supplies a PaymentGatewayService by passing the PaymentDataRepository from its provider to
 * QuickBaseModule.providePaymentGatewayService. The type parameter T is used only to type the
 * module. create stores its two arguments. Each get() fetches a repository and routes it through
 * newInstance, which calls the module and throws NullPointerException on a null result. No service
 * is kept between calls.
 */
package app.injection.factories;

import app.bookingpayment.factories.PaymentDataRepository;
import app.bookingpayment.gateway.PaymentGatewayService;
import app.quickbuy.injectors.QuickBuyResumeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentGatewayServiceFactory<T extends QuickBuyResumeActivity> implements Factory<PaymentGatewayService> {
    private final QuickBaseModule<T> module;

    /**
     * Asked on every get(), so the module sees whatever repository the provider hands out at that
     * moment.
     */
    private final Provider<PaymentDataRepository> sourceProvider;

    private PaymentGatewayServiceFactory(QuickBaseModule<T> module,
            Provider<PaymentDataRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static <T extends QuickBuyResumeActivity> PaymentGatewayServiceFactory<T> create(
            QuickBaseModule<T> module, Provider<PaymentDataRepository> sourceProvider) {
        return new PaymentGatewayServiceFactory<T>(module, sourceProvider);
    }

    /**
     * Usable without a factory instance by passing the repository directly. A null service from
     * the module throws rather than being returned.
     */
    public static <T extends QuickBuyResumeActivity> PaymentGatewayService newInstance(
            QuickBaseModule<T> module, PaymentDataRepository source) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentGatewayService(source));
    }

    @Override
    public PaymentGatewayService get() {
        return newInstance(module, sourceProvider.get());
    }
}
