/*
 * Dagger Factory for EndCalendarBookingPresenter: get() reads the first six providers, builds the
 * presenter through newInstance, then gives it the AnalyticsTracker and LanguageProvider values
 * through PresenterInjector. The constructor is private, so create() is how a factory is obtained,
 * and newInstance() alone builds a presenter without analytics or language set.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.end;

import app.tracking.AnalyticsTracker;
import jobs.BookingService;
import injection.AppViewInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import app.language.LanguageProvider;
import repository.TicketRepository;
import datetime.DateTimeService;

import com.daltetra.alsa.app.presentation.PresenterInjector;

public final class EndCalendarBookingPresenterFactory implements Factory<EndCalendarBookingPresenter> {
    /**
     * Providers are passed on in declaration order, which must match the presenter constructor's
     * parameter types.
     */
    private final Provider<AppViewInjector> bookingServiceProvider;
    private final Provider<JobInvoker> clockProvider;
    private final Provider<EventJobExecution> bookingConfigProvider;
    private final Provider<BookingService> calendarStateProvider;
    private final Provider<DateTimeService> resourceProvider;
    private final Provider<TicketRepository> routerProvider;
    private final Provider<AnalyticsTracker> subscribeSchedulerProvider;
    private final Provider<LanguageProvider> mainThreadProvider;

    private EndCalendarBookingPresenterFactory(Provider<AppViewInjector> bookingServiceProvider,
            Provider<JobInvoker> clockProvider,
            Provider<EventJobExecution> bookingConfigProvider,
            Provider<BookingService> calendarStateProvider,
            Provider<DateTimeService> resourceProvider,
            Provider<TicketRepository> routerProvider,
            Provider<AnalyticsTracker> subscribeSchedulerProvider,
            Provider<LanguageProvider> mainThreadProvider) {
        this.bookingServiceProvider = bookingServiceProvider;
        this.clockProvider = clockProvider;
        this.bookingConfigProvider = bookingConfigProvider;
        this.calendarStateProvider = calendarStateProvider;
        this.resourceProvider = resourceProvider;
        this.routerProvider = routerProvider;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public EndCalendarBookingPresenter get() {
        // A new presenter on each get(), with every provider queried again.
        EndCalendarBookingPresenter presenter = newInstance(bookingServiceProvider.get(), clockProvider.get(), bookingConfigProvider.get(), calendarStateProvider.get(), resourceProvider.get(), routerProvider.get());

        // Set after construction, so the presenter constructor runs without them.
        PresenterInjector.setAnalytics(presenter, subscribeSchedulerProvider.get());
        PresenterInjector.setLanguage(presenter, mainThreadProvider.get());

        return presenter;
    }

    /**
     * Stores the providers only; none is queried until get() is called.
     */
    public static EndCalendarBookingPresenterFactory create(Provider<AppViewInjector> bookingServiceProvider,
            Provider<JobInvoker> clockProvider,
            Provider<EventJobExecution> bookingConfigProvider,
            Provider<BookingService> calendarStateProvider,
            Provider<DateTimeService> resourceProvider,
            Provider<TicketRepository> routerProvider,
            Provider<AnalyticsTracker> subscribeSchedulerProvider,
            Provider<LanguageProvider> mainThreadProvider) {
        return new EndCalendarBookingPresenterFactory(bookingServiceProvider, clockProvider, bookingConfigProvider, calendarStateProvider, resourceProvider, routerProvider, subscribeSchedulerProvider, mainThreadProvider);
    }

    /**
     * Forwards its six arguments to the constructor in the same order.
     */
    public static EndCalendarBookingPresenter newInstance(AppViewInjector calendarState, JobInvoker configuration, EventJobExecution repository, BookingService useCase, DateTimeService router, TicketRepository formatter) {
        return new EndCalendarBookingPresenter(calendarState, configuration, repository, useCase, router, formatter);
    }
}
