/*
 * Builds PremiumPresenter instances for a Dagger graph. create stores the module and six
 * providers. Each get() pulls a value from every provider and hands them to the static
 * providePremiumPresenter. That method delegates to module.providePremiumPresenter and passes the
 * result through Preconditions.checkNotNullFromProvides, which throws NullPointerException if the
 * module returns null. The field and parameter names do not match the types they carry, so the
 * wiring is positional and follows the declared types.
 */
package app.di.factories;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import extras.GetAllowedExtrasUseCase;

import additionalservices.GetPremiumAdditionalServiceUseCase;
import additionalservices.SetPremiumServiceUseCase;

import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PremiumPresenterFactory implements Factory<PremiumPresenter> {
    /**
     * Supplies the actual providePremiumPresenter construction logic.
     */
    private final ProvidersModule module;
    private final Provider<AppViewInjector> bookingProvider;
    private final Provider<JobInvoker> pricingProvider;
    private final Provider<EventJobExecution> stationProvider;
    private final Provider<GetAllowedExtrasUseCase> cardProvider;
    private final Provider<GetPremiumAdditionalServiceUseCase> paymentProvider;
    private final Provider<SetPremiumServiceUseCase> settingsProvider;

    /**
     * Private, so instances come only from create.
     */
    private PremiumPresenterFactory(ProvidersModule module,
                                    Provider<AppViewInjector> bookingProvider,
                                    Provider<JobInvoker> pricingProvider,
                                    Provider<EventJobExecution> stationProvider,
                                    Provider<GetAllowedExtrasUseCase> cardProvider,
                                    Provider<GetPremiumAdditionalServiceUseCase> paymentProvider,
                                    Provider<SetPremiumServiceUseCase> settingsProvider) {
        this.module = module;
        this.bookingProvider = bookingProvider;
        this.pricingProvider = pricingProvider;
        this.stationProvider = stationProvider;
        this.cardProvider = cardProvider;
        this.paymentProvider = paymentProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public PremiumPresenter get() {
        // Every provider is queried on each get(), so whether dependencies are shared or rebuilt
        // depends on those providers' scoping. Argument order must match the parameter order of
        // providePremiumPresenter, since all the parameter types differ.
        return providePremiumPresenter(
            module, bookingProvider.get(), pricingProvider.get(), stationProvider.get(), cardProvider.get(),
            paymentProvider.get(), settingsProvider.get());
    }

    public static PremiumPresenterFactory create(ProvidersModule module,
                                                 Provider<AppViewInjector> bookingProvider,
                                                 Provider<JobInvoker> pricingProvider,
                                                 Provider<EventJobExecution> stationProvider,
                                                 Provider<GetAllowedExtrasUseCase> cardProvider,
                                                 Provider<GetPremiumAdditionalServiceUseCase> paymentProvider,
                                                 Provider<SetPremiumServiceUseCase> settingsProvider) {
        // Stores the providers without calling them; nothing is resolved until get().
        return new PremiumPresenterFactory(
            module, bookingProvider, pricingProvider, stationProvider, cardProvider, paymentProvider,
            settingsProvider);
    }

    /**
     * Static, so it can be called with already-resolved dependencies and no factory instance.
     */
    public static PremiumPresenter providePremiumPresenter(
        ProvidersModule module, AppViewInjector bookingPresenter, JobInvoker pricingCheck, EventJobExecution stationExecutor,
        GetAllowedExtrasUseCase cardFormatter, GetPremiumAdditionalServiceUseCase allowedExtrasUseCase, SetPremiumServiceUseCase settingsUseCase) {
        // Arguments go to the module in the same order they arrive. A null from the module becomes
        // a NullPointerException here instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(
            module.providePremiumPresenter(
                bookingPresenter, pricingCheck, stationExecutor, cardFormatter, allowedExtrasUseCase,
                settingsUseCase));
    }
}
