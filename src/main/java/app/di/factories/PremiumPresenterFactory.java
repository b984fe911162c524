package app.di.factories;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import extras.GetAllowedExtrasUseCase;

import additionalservices.GetPremiumAdditionalServiceUseCase;
import additionalservices.SetPremiumServiceUseCase;

import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Provider for PremiumPresenter. The field names do not describe the types they supply, for
 * example bookingProvider supplies an AppViewInjector.
 */
public final class PremiumPresenterFactory implements d_2<PremiumPresenter> {
    private final ProvidersModule module;
    private final g_2<AppViewInjector> bookingProvider;
    private final g_2<JobInvoker> pricingProvider;
    private final g_2<EventJobExecution> stationProvider;
    private final g_2<GetAllowedExtrasUseCase> cardProvider;
    private final g_2<GetPremiumAdditionalServiceUseCase> paymentProvider;
    private final g_2<SetPremiumServiceUseCase> settingsProvider;

    private PremiumPresenterFactory(ProvidersModule module,
                                    g_2<AppViewInjector> bookingProvider,
                                    g_2<JobInvoker> pricingProvider,
                                    g_2<EventJobExecution> stationProvider,
                                    g_2<GetAllowedExtrasUseCase> cardProvider,
                                    g_2<GetPremiumAdditionalServiceUseCase> paymentProvider,
                                    g_2<SetPremiumServiceUseCase> settingsProvider) {
        this.module = module;
        this.bookingProvider = bookingProvider;
        this.pricingProvider = pricingProvider;
        this.stationProvider = stationProvider;
        this.cardProvider = cardProvider;
        this.paymentProvider = paymentProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Every get() resolves all six providers once each, in this order, and builds a new presenter
     * from them.
     */
    @Override
    public PremiumPresenter get() {
        return providePremiumPresenter(
            module, bookingProvider.get(), pricingProvider.get(), stationProvider.get(), cardProvider.get(),
            paymentProvider.get(), settingsProvider.get());
    }

    /**
     * Arguments are taken by position. Keep the order matching the constructor and
     * providePremiumPresenter.
     */
    public static PremiumPresenterFactory create(ProvidersModule module,
                                                 g_2<AppViewInjector> bookingProvider,
                                                 g_2<JobInvoker> pricingProvider,
                                                 g_2<EventJobExecution> stationProvider,
                                                 g_2<GetAllowedExtrasUseCase> cardProvider,
                                                 g_2<GetPremiumAdditionalServiceUseCase> paymentProvider,
                                                 g_2<SetPremiumServiceUseCase> settingsProvider) {
        return new PremiumPresenterFactory(
            module, bookingProvider, pricingProvider, stationProvider, cardProvider, paymentProvider,
            settingsProvider);
    }

    /**
     * Static, so the presenter can be built from already resolved values without creating a
     * factory.
     */
    public static PremiumPresenter providePremiumPresenter(
        ProvidersModule module, AppViewInjector bookingPresenter, JobInvoker pricingCheck, EventJobExecution stationExecutor,
        GetAllowedExtrasUseCase cardFormatter, GetPremiumAdditionalServiceUseCase allowedExtrasUseCase, SetPremiumServiceUseCase settingsUseCase) {
        return f_2.e(
            module.providePremiumPresenter(
                bookingPresenter, pricingCheck, stationExecutor, cardFormatter, allowedExtrasUseCase,
                settingsUseCase));
    }
}
