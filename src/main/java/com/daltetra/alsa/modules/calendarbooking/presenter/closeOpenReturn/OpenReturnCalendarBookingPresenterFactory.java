/*
 * Dagger Factory that builds an OpenReturnCalendarBookingPresenter. get() pulls one value from
 * each of its ten providers, passes the first eight to the presenter constructor through
 * newInstance, then hands the AnalyticsTracker and LanguageProvider values to PresenterInjector.
 * The constructor is private, so create() is how a factory is obtained. newInstance() on its own
 * builds a presenter without the analytics and language setup.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn;

import app.tracking.AnalyticsTracker;
import jobs.BookingService;
import injection.AppViewInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import app.language.LanguageProvider;
import tracking.CancelRepository;
import repository.TicketRepository;
import app.tasks.BookingTrackingTask;
import datetime.DateTimeService;

import com.daltetra.alsa.app.presentation.PresenterInjector;

public final class OpenReturnCalendarBookingPresenterFactory implements Factory<OpenReturnCalendarBookingPresenter> {
    /**
     * Providers are passed on by position, not by name: get() reads them in declaration order,
     * which must match the presenter constructor's parameter types from AppViewInjector through
     * CancelRepository.
     */
    private final Provider<AppViewInjector> bookingServiceProvider;
    private final Provider<JobInvoker> clockProvider;
    private final Provider<EventJobExecution> bookingConfigProvider;
    private final Provider<BookingService> calendarStateProvider;
    private final Provider<DateTimeService> resourceProvider;
    private final Provider<TicketRepository> routerProvider;
    private final Provider<BookingTrackingTask> returnSourceProvider;
    private final Provider<CancelRepository> trackingServiceProvider;
    private final Provider<AnalyticsTracker> subscribeSchedulerProvider;
    private final Provider<LanguageProvider> mainThreadProvider;

    private OpenReturnCalendarBookingPresenterFactory(Provider<AppViewInjector> bookingServiceProvider, Provider<JobInvoker> clockProvider, Provider<EventJobExecution> bookingConfigProvider, Provider<BookingService> calendarStateProvider, Provider<DateTimeService> resourceProvider, Provider<TicketRepository> routerProvider, Provider<BookingTrackingTask> returnSourceProvider, Provider<CancelRepository> trackingServiceProvider, Provider<AnalyticsTracker> subscribeSchedulerProvider, Provider<LanguageProvider> mainThreadProvider) {
        this.bookingServiceProvider = bookingServiceProvider;
        this.clockProvider = clockProvider;
        this.bookingConfigProvider = bookingConfigProvider;
        this.calendarStateProvider = calendarStateProvider;
        this.resourceProvider = resourceProvider;
        this.routerProvider = routerProvider;
        this.returnSourceProvider = returnSourceProvider;
        this.trackingServiceProvider = trackingServiceProvider;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public OpenReturnCalendarBookingPresenter get() {
        // Each get() asks every provider again, so a provider that is not scoped may supply new
        // dependencies for each presenter.
        OpenReturnCalendarBookingPresenter presenter = newInstance(bookingServiceProvider.get(), clockProvider.get(), bookingConfigProvider.get(), calendarStateProvider.get(), resourceProvider.get(), routerProvider.get(), returnSourceProvider.get(), trackingServiceProvider.get());

        // Analytics and language are set only after construction, so the presenter constructor
        // runs without them.
        PresenterInjector.setAnalytics(presenter, subscribeSchedulerProvider.get());
        PresenterInjector.setLanguage(presenter, mainThreadProvider.get());

        return presenter;
    }

    /**
     * Stores the ten providers only; no provider is queried until get() is called.
     */
    public static OpenReturnCalendarBookingPresenterFactory create(Provider<AppViewInjector> bookingServiceProvider, Provider<JobInvoker> clockProvider, Provider<EventJobExecution> bookingConfigProvider, Provider<BookingService> calendarStateProvider, Provider<DateTimeService> resourceProvider, Provider<TicketRepository> routerProvider, Provider<BookingTrackingTask> returnSourceProvider, Provider<CancelRepository> trackingServiceProvider, Provider<AnalyticsTracker> subscribeSchedulerProvider, Provider<LanguageProvider> mainThreadProvider) {
        return new OpenReturnCalendarBookingPresenterFactory(bookingServiceProvider, clockProvider, bookingConfigProvider, calendarStateProvider, resourceProvider, routerProvider, returnSourceProvider, trackingServiceProvider, subscribeSchedulerProvider, mainThreadProvider);
    }

    /**
     * Forwards its eight arguments to the presenter constructor in the same order, one to one.
     */
    public static OpenReturnCalendarBookingPresenter newInstance(AppViewInjector calendarState, JobInvoker configuration, EventJobExecution repository, BookingService useCase, DateTimeService router, TicketRepository formatter, BookingTrackingTask returnSource, CancelRepository trackingService) {
        return new OpenReturnCalendarBookingPresenter(calendarState, configuration, repository, useCase, router, formatter, returnSource, trackingService);
    }
}
