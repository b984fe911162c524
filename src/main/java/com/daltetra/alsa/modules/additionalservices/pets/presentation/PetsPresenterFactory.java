/*
 * Builds PetsPresenter instances for Dagger from nine providers. create only stores the providers.
 * Each get() call asks seven of them for a value and passes those to the PetsPresenter constructor
 * through newInstance. It then asks the last two for a value and hands them to PresenterInjector
 * as analytics and language. No provider is read until get() runs, so what each call receives
 * depends on how that provider is bound, not on when the factory was built.
 */
package com.daltetra.alsa.modules.additionalservices.pets.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import extras.GetAllowedExtrasUseCase;

import passengers.PassengerMapper;

import additionalservices.GetAdditionalServiceUseCase;
import additionalservices.SetPassengerServicesUseCase;

import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;

public final class PetsPresenterFactory implements Factory<PetsPresenter> {
    private final Provider<AppViewInjector> modelProvider;

    private final Provider<JobInvoker> interactorProvider;

    private final Provider<EventJobExecution> serviceProvider;

    private final Provider<GetAllowedExtrasUseCase> priceProvider;

    private final Provider<PassengerMapper> passengerProvider;

    private final Provider<GetAdditionalServiceUseCase> stateProvider;

    private final Provider<SetPassengerServicesUseCase> navigatorProvider;

    /**
     * Supplies the AnalyticsTracker that get() sets on the presenter after construction, not
     * through the constructor.
     */
    private final Provider<AnalyticsTracker> sessionProvider;

    /**
     * Supplies the LanguageProvider that get() sets on the presenter after construction, next to
     * the analytics tracker.
     */
    private final Provider<LanguageProvider> trackerProvider;

    /**
     * The constructor is private, so callers obtain a factory only through create.
     */
    private PetsPresenterFactory(Provider<AppViewInjector> modelProvider,
                                 Provider<JobInvoker> interactorProvider, Provider<EventJobExecution> serviceProvider, Provider<GetAllowedExtrasUseCase> priceProvider, Provider<PassengerMapper> passengerProvider, Provider<GetAdditionalServiceUseCase> stateProvider, Provider<SetPassengerServicesUseCase> navigatorProvider, Provider<AnalyticsTracker> sessionProvider, Provider<LanguageProvider> trackerProvider) {
        this.modelProvider = modelProvider;
        this.interactorProvider = interactorProvider;
        this.serviceProvider = serviceProvider;
        this.priceProvider = priceProvider;
        this.passengerProvider = passengerProvider;
        this.stateProvider = stateProvider;
        this.navigatorProvider = navigatorProvider;
        this.sessionProvider = sessionProvider;
        this.trackerProvider = trackerProvider;
    }

    public static PetsPresenterFactory create(Provider<AppViewInjector> modelProvider,
                                              Provider<JobInvoker> interactorProvider, Provider<EventJobExecution> serviceProvider, Provider<GetAllowedExtrasUseCase> priceProvider, Provider<PassengerMapper> passengerProvider, Provider<GetAdditionalServiceUseCase> stateProvider, Provider<SetPassengerServicesUseCase> navigatorProvider, Provider<AnalyticsTracker> sessionProvider, Provider<LanguageProvider> trackerProvider) {
        return new PetsPresenterFactory(modelProvider, interactorProvider, serviceProvider, priceProvider, passengerProvider, stateProvider, navigatorProvider, sessionProvider, trackerProvider);
    }

    /**
     * Passes only the seven constructor dependencies. A presenter built here has no analytics
     * tracker or language provider until the caller sets them through PresenterInjector, as get()
     * does.
     */
    public static PetsPresenter newInstance(AppViewInjector model,
                                            JobInvoker interactor, EventJobExecution service, GetAllowedExtrasUseCase price, PassengerMapper passenger, GetAdditionalServiceUseCase state, SetPassengerServicesUseCase navigator) {
        return new PetsPresenter(model, interactor, service, price, passenger, state, navigator);
    }

    @Override
    public PetsPresenter get() {
        // The arguments follow the PetsPresenter constructor's parameter order. Each provider is
        // asked once per get() call.
        PetsPresenter result = newInstance(modelProvider.get(),
                interactorProvider.get(), serviceProvider.get(), priceProvider.get(), passengerProvider.get(), stateProvider.get(), navigatorProvider.get());
        // These setters run after the constructor has returned, so the PetsPresenter constructor
        // cannot use the analytics tracker or the language provider.
        PresenterInjector.setAnalytics(result, sessionProvider.get());
        PresenterInjector.setLanguage(result, trackerProvider.get());
        return result;
    }
}
