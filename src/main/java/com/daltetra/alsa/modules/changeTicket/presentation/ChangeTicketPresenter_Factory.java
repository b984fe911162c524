package com.daltetra.alsa.modules.changeTicket.presentation;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import Oe.d_2;
import Oe.g_2;

import datetime.DateTimeService;

import additionalservices.SetTokenPaymentUseCase;
import app.factory3.DateRangeFactory;
import app.language.LanguageProvider;
import app.login.usecase.CurrentUserCallable;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;

import calendarfilter.CalendarFilter;

import booking.BookingUseCase;

/**
 * Builds ChangeTicketPresenter from eleven dependency sources. The first nine go to the
 * constructor in declaration order. The last two are applied after construction. Position and type
 * decide where each value goes, so keep field, create() and newInstance() orders aligned.
 */
public final class ChangeTicketPresenter_Factory implements d_2<ChangeTicketPresenter> {
    private final g_2<AppViewInjector> ticketRepositoryProvider;

    private final g_2<JobInvoker> seatRepositoryProvider;

    private final g_2<EventJobExecution> tariffRepositoryProvider;

    private final g_2<DateRangeFactory> passengerRepositoryProvider;

    private final g_2<DateTimeService> ticketMapperProvider;

    private final g_2<CalendarFilter> navigatorProvider;

    private final g_2<BookingUseCase> analyticsProvider;

    private final g_2<CurrentUserCallable> resourcesProvider;

    private final g_2<SetTokenPaymentUseCase> schedulerProvider;

    private final g_2<AnalyticsTracker> membersInjectorProvider;

    private final g_2<LanguageProvider> eventBusProvider;

    private ChangeTicketPresenter_Factory(g_2<AppViewInjector> ticketRepositoryProvider, g_2<JobInvoker> seatRepositoryProvider, g_2<EventJobExecution> tariffRepositoryProvider, g_2<DateRangeFactory> passengerRepositoryProvider, g_2<DateTimeService> ticketMapperProvider, g_2<CalendarFilter> navigatorProvider, g_2<BookingUseCase> analyticsProvider, g_2<CurrentUserCallable> resourcesProvider, g_2<SetTokenPaymentUseCase> schedulerProvider, g_2<AnalyticsTracker> membersInjectorProvider, g_2<LanguageProvider> eventBusProvider) {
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

    /**
     * This factory keeps no presenter, so each call constructs a new one and asks every source for
     * its value again.
     */
    @Override
    public ChangeTicketPresenter get() {
        ChangeTicketPresenter instance = newInstance(ticketRepositoryProvider.get(), seatRepositoryProvider.get(), tariffRepositoryProvider.get(), passengerRepositoryProvider.get(), ticketMapperProvider.get(), navigatorProvider.get(), analyticsProvider.get(), resourcesProvider.get(), schedulerProvider.get());
        // The analytics tracker and language are set only after the constructor returns. The
        // constructor therefore must not depend on either of them.
        PresenterInjector.setAnalytics(instance, membersInjectorProvider.get());
        PresenterInjector.setLanguage(instance, eventBusProvider.get());
        return instance;
    }

    /**
     * The constructor is private, so this is the only way to build the factory. The arguments go
     * to the fields in the same order they are given.
     */
    public static ChangeTicketPresenter_Factory create(g_2<AppViewInjector> ticketRepositoryProvider, g_2<JobInvoker> seatRepositoryProvider, g_2<EventJobExecution> tariffRepositoryProvider, g_2<DateRangeFactory> passengerRepositoryProvider, g_2<DateTimeService> ticketMapperProvider, g_2<CalendarFilter> navigatorProvider, g_2<BookingUseCase> analyticsProvider, g_2<CurrentUserCallable> resourcesProvider, g_2<SetTokenPaymentUseCase> schedulerProvider, g_2<AnalyticsTracker> membersInjectorProvider, g_2<LanguageProvider> eventBusProvider) {
        return new ChangeTicketPresenter_Factory(ticketRepositoryProvider, seatRepositoryProvider, tariffRepositoryProvider, passengerRepositoryProvider, ticketMapperProvider, navigatorProvider, analyticsProvider, resourcesProvider, schedulerProvider, membersInjectorProvider, eventBusProvider);
    }

    /**
     * Takes only the nine constructor dependencies. Unlike get(), it does not call the two
     * PresenterInjector setters, so callers must set those themselves if the presenter needs them.
     */
    public static ChangeTicketPresenter newInstance(AppViewInjector ticketRepository, JobInvoker seatRepository, EventJobExecution tariffRepository, DateRangeFactory passengersRepository, DateTimeService ticketMapper, CalendarFilter navigator, BookingUseCase analyticsManager, CurrentUserCallable currentUserCallable, SetTokenPaymentUseCase setTokenPaymentUseCase) {
        return new ChangeTicketPresenter(ticketRepository, seatRepository, tariffRepository, passengersRepository, ticketMapper, navigator, analyticsManager, currentUserCallable, setTokenPaymentUseCase);
    }
}
