/*
 * Creates a PaymentSummaryPresenter in two stages. The constructor takes eight dependencies
 * fetched from providers, and afterwards an AnalyticsTracker and a LanguageProvider are set
 * through PresenterInjector. Ten providers are stored, and the last two serve only that step after
 * construction.
 */
package app.di.paymentsummary;

import jobs.EventJobExecution;

import jobs.JobInvoker;

import injection.AppViewInjector;

import dagger.internal.Factory;

import dagger.internal.Provider;

import itinerarytasks.ItineraryTask;

import app.mapper4.PassengerMapper;

import app.mapper4.TripDetailsMapper;

import app.mapper4.TripMapper;

import app.mapper4.TripSummaryMapper;

import app.tracking.AnalyticsTracker;

import app.language.LanguageProvider;

import com.daltetra.alsa.app.presentation.PresenterInjector;

import com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.PaymentSummaryPresenter;

public final class PaymentSummaryPresenterFactory implements Factory<PaymentSummaryPresenter> {
    /**
     * Each of the first eight fields maps, in declared order, to one PaymentSummaryPresenter
     * constructor argument. This one yields the AppViewInjector passed first.
     */
    private final Provider<AppViewInjector> interactorProvider;

    private final Provider<JobInvoker> viewProvider;

    private final Provider<EventJobExecution> routerProvider;

    /**
     * Yields the ItineraryTask given as the fourth constructor argument.
     */
    private final Provider<ItineraryTask> repositoryProvider;

    private final Provider<PassengerMapper> tracerProvider;

    private final Provider<TripMapper> settingsProvider;

    private final Provider<TripDetailsMapper> priceProvider;

    private final Provider<TripSummaryMapper> sessionProvider;

    /**
     * Used only by get(), through PresenterInjector.setAnalytics.
     */
    private final Provider<AnalyticsTracker> appEventsProvider;

    /**
     * Yields the LanguageProvider handed to PresenterInjector.setLanguage. It is not a constructor
     * argument.
     */
    private final Provider<LanguageProvider> analyticsProvider;

    /**
     * Stores all ten providers without reading them. Nothing is fetched until get().
     */
    private PaymentSummaryPresenterFactory(Provider<AppViewInjector> interactorProvider,
            Provider<JobInvoker> viewProvider, Provider<EventJobExecution> routerProvider,
            Provider<ItineraryTask> repositoryProvider, Provider<PassengerMapper> tracerProvider,
            Provider<TripMapper> settingsProvider, Provider<TripDetailsMapper> priceProvider,
            Provider<TripSummaryMapper> sessionProvider, Provider<AnalyticsTracker> appEventsProvider,
            Provider<LanguageProvider> analyticsProvider) {
        this.interactorProvider = interactorProvider;
        this.viewProvider = viewProvider;
        this.routerProvider = routerProvider;
        this.repositoryProvider = repositoryProvider;
        this.tracerProvider = tracerProvider;
        this.settingsProvider = settingsProvider;
        this.priceProvider = priceProvider;
        this.sessionProvider = sessionProvider;
        this.appEventsProvider = appEventsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static PaymentSummaryPresenterFactory create(Provider<AppViewInjector> interactorProvider,
            Provider<JobInvoker> viewProvider, Provider<EventJobExecution> routerProvider,
            Provider<ItineraryTask> repositoryProvider, Provider<PassengerMapper> tracerProvider,
            Provider<TripMapper> settingsProvider, Provider<TripDetailsMapper> priceProvider,
            Provider<TripSummaryMapper> sessionProvider, Provider<AnalyticsTracker> appEventsProvider,
            Provider<LanguageProvider> analyticsProvider) {
        return new PaymentSummaryPresenterFactory(interactorProvider,
                viewProvider,
                routerProvider,
                repositoryProvider,
                tracerProvider,
                settingsProvider,
                priceProvider,
                sessionProvider, appEventsProvider, analyticsProvider);
    }

    /**
     * Takes only the eight constructor dependencies, so a presenter made here directly has neither
     * analytics nor language set. get() adds both.
     */
    public static PaymentSummaryPresenter newInstance(AppViewInjector interactor, JobInvoker view,
            EventJobExecution router, ItineraryTask repository, PassengerMapper tracer,
            TripMapper settings, TripDetailsMapper price, TripSummaryMapper session) {
        return new PaymentSummaryPresenter(interactor, view, router, repository, tracer, settings, price, session);
    }

    /**
     * The presenter must exist before PresenterInjector can set analytics and then language on it.
     * The eight constructor providers are each read once, in parameter order, before the two
     * setter providers.
     */
    @Override
    public PaymentSummaryPresenter get(){PaymentSummaryPresenter presenter=newInstance(interactorProvider.get(),viewProvider.get(),routerProvider.get(),repositoryProvider.get(),tracerProvider.get(),settingsProvider.get(),priceProvider.get(),sessionProvider.get());PresenterInjector.setAnalytics(presenter,appEventsProvider.get());PresenterInjector.setLanguage(presenter,analyticsProvider.get());return presenter;}}
