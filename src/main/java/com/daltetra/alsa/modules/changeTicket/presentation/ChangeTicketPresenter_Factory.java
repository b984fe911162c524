/*
 * Builds ChangeTicketPresenter instances from eleven providers held by the factory. Each get()
 * call takes one value from every provider, passes nine of them to the presenter constructor
 * through newInstance, then hands the remaining two to PresenterInjector as analytics and
 * language. create() is the only way to obtain a factory, because the constructor is private.
 * newInstance builds a presenter from the constructor values alone and leaves analytics and
 * language unset.
 */
package com.daltetra.alsa.modules.changeTicket.presentation;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import datetime.DateTimeService;

import additionalservices.SetTokenPaymentUseCase;
import app.factory3.DateRangeFactory;
import app.language.LanguageProvider;
import app.login.usecase.CurrentUserCallable;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;

import calendarfilter.CalendarFilter;

import booking.BookingUseCase;

public final class ChangeTicketPresenter_Factory implements Factory<ChangeTicketPresenter> {
    /**
     * Providers are stored unresolved; a value is taken from each only when get() runs, so
     * building the factory pulls nothing from them.
     */
    private final Provider<AppViewInjector> ticketRepositoryProvider;

    private final Provider<JobInvoker> seatRepositoryProvider;

    private final Provider<EventJobExecution> tariffRepositoryProvider;

    private final Provider<DateRangeFactory> passengerRepositoryProvider;

    private final Provider<DateTimeService> ticketMapperProvider;

    private final Provider<CalendarFilter> navigatorProvider;

    private final Provider<BookingUseCase> analyticsProvider;

    private final Provider<CurrentUserCallable> resourcesProvider;

    private final Provider<SetTokenPaymentUseCase> schedulerProvider;

    private final Provider<AnalyticsTracker> membersInjectorProvider;

    private final Provider<LanguageProvider> eventBusProvider;

    private ChangeTicketPresenter_Factory(Provider<AppViewInjector> ticketRepositoryProvider, Provider<JobInvoker> seatRepositoryProvider, Provider<EventJobExecution> tariffRepositoryProvider, Provider<DateRangeFactory> passengerRepositoryProvider, Provider<DateTimeService> ticketMapperProvider, Provider<CalendarFilter> navigatorProvider, Provider<BookingUseCase> analyticsProvider, Provider<CurrentUserCallable> resourcesProvider, Provider<SetTokenPaymentUseCase> schedulerProvider, Provider<AnalyticsTracker> membersInjectorProvider, Provider<LanguageProvider> eventBusProvider) {
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.seatRepositoryProvider = seatRepositoryProvider;
        this.tariffRepositoryProvider = tariffRepositoryProvider;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        this.ticketMapperProvider = ticketMapperProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourcesProvider = resourcesProvider;
        this.schedulerProvider = schedulerProvider;
        this.membersInjectorProvider = membersInjectorProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public ChangeTicketPresenter get() {
        // Values go in the order newInstance declares its parameters and are taken fresh from the
        // providers on each call; every call yields a new presenter, since newInstance always
        // invokes the constructor.
        ChangeTicketPresenter instance = newInstance(ticketRepositoryProvider.get(), seatRepositoryProvider.get(), tariffRepositoryProvider.get(), passengerRepositoryProvider.get(), ticketMapperProvider.get(), navigatorProvider.get(), analyticsProvider.get(), resourcesProvider.get(), schedulerProvider.get());
        // Analytics and language are set only after the constructor has returned, so code running
        // inside the presenter constructor cannot see them; analytics is set before language.
        PresenterInjector.setAnalytics(instance, membersInjectorProvider.get());
        PresenterInjector.setLanguage(instance, eventBusProvider.get());
        return instance;
    }

    /**
     * Static entry point that wraps the given providers in a new factory; no provider is invoked
     * until get() runs.
     */
    public static ChangeTicketPresenter_Factory create(Provider<AppViewInjector> ticketRepositoryProvider, Provider<JobInvoker> seatRepositoryProvider, Provider<EventJobExecution> tariffRepositoryProvider, Provider<DateRangeFactory> passengerRepositoryProvider, Provider<DateTimeService> ticketMapperProvider, Provider<CalendarFilter> navigatorProvider, Provider<BookingUseCase> analyticsProvider, Provider<CurrentUserCallable> resourcesProvider, Provider<SetTokenPaymentUseCase> schedulerProvider, Provider<AnalyticsTracker> membersInjectorProvider, Provider<LanguageProvider> eventBusProvider) {
        return new ChangeTicketPresenter_Factory(ticketRepositoryProvider, seatRepositoryProvider, tariffRepositoryProvider, passengerRepositoryProvider, ticketMapperProvider, navigatorProvider, analyticsProvider, resourcesProvider, schedulerProvider, membersInjectorProvider, eventBusProvider);
    }

    /**
     * Plain constructor call with already resolved values; unlike get(), it does not call
     * PresenterInjector, so a presenter made here has no analytics tracker or language provider
     * set until the caller supplies them.
     */
    public static ChangeTicketPresenter newInstance(AppViewInjector ticketRepository, JobInvoker seatRepository, EventJobExecution tariffRepository, DateRangeFactory passengersRepository, DateTimeService ticketMapper, CalendarFilter navigator, BookingUseCase analyticsManager, CurrentUserCallable currentUserCallable, SetTokenPaymentUseCase setTokenPaymentUseCase) {
        return new ChangeTicketPresenter(ticketRepository, seatRepository, tariffRepository, passengersRepository, ticketMapper, navigator, analyticsManager, currentUserCallable, setTokenPaymentUseCase);
    }
}
