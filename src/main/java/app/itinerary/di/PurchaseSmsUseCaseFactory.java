/*
 * Supplies a PurchaseSmsUseCase by passing the CheckoutPaymentService from its provider to
 * ItineraryModule.provideRouteSettings. create stores the module and the provider. Each get()
 * fetches the service and calls provideInstance, which calls the module and throws
 * NullPointerException on a null result. No use case is cached between calls.
 */
package app.itinerary.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.domain.purchase.PurchaseSmsUseCase;
import checkoutpayment.CheckoutPaymentService;

public final class PurchaseSmsUseCaseFactory implements Factory<PurchaseSmsUseCase> {

    private final ItineraryModule module;
    /**
     * Although named for settings, this field supplies the CheckoutPaymentService; it is asked
     * once per get().
     */
    private final Provider<CheckoutPaymentService> settingsProvider;

    private PurchaseSmsUseCaseFactory(ItineraryModule module, Provider<CheckoutPaymentService> settingsProvider){
        this.module  = module;
        this.settingsProvider = settingsProvider;
    }

    public static PurchaseSmsUseCaseFactory create(ItineraryModule oModule, Provider<CheckoutPaymentService> cProvider){
        return  new PurchaseSmsUseCaseFactory(oModule,cProvider);
    }

    /**
     * Can be called with an explicit service, without a factory instance.
     */
    public static PurchaseSmsUseCase provideInstance(ItineraryModule module, CheckoutPaymentService service){
        return  Preconditions.checkNotNullFromProvides(module.provideRouteSettings(service));
    }

    @Override public PurchaseSmsUseCase get() {
        return provideInstance(module,settingsProvider.get());
    }
}
