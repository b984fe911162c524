/*
 * Dagger factory that builds a StartCalendarBookingPresenter from ten providers. Eight of them
 * feed the constructor through newInstance, and the other two supply values that PresenterInjector
 * sets on the finished instance. The private constructor leaves create as the only way to get a
 * factory. Each get call asks every provider for a value and returns a new presenter, so whether
 * the dependencies are shared depends on how each provider is scoped.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.start;

import jobs.BookingService;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import dagger.internal.Factory;
import dagger.internal.Provider;
import datetime.DateTimeService;
import tracking.CancelRepository;
import repository.TicketRepository;

import app.language.LanguageProvider;
import com.daltetra.alsa.app.presentation.PresenterInjector;
import app.tasks.BookingTrackingTask;
import app.tracking.AnalyticsTracker;

public final class StartCalendarBookingPresenterFactory implements Factory<StartCalendarBookingPresenter>
{

    private final Provider<AppViewInjector> navigatorProvider;
    private final Provider<JobInvoker> dateHelperProvider;
    private final Provider<EventJobExecution> bookingRepositoryProvider;
    private final Provider<BookingService> calendarProvider;
    private final Provider<DateTimeService> preferencesProvider;
    private final Provider<TicketRepository> trackerProvider;
    private final Provider<BookingTrackingTask> bookingSourceProvider;
    private final Provider<CancelRepository> trackingStoreProvider;
    /**
     * Supplies the AnalyticsTracker that get passes to PresenterInjector.setAnalytics.
     */
    private final Provider<AnalyticsTracker> schedulerProvider;
    /**
     * Supplies the LanguageProvider that get passes to PresenterInjector.setLanguage.
     */
    private final Provider<LanguageProvider> analyticsProvider;

    private StartCalendarBookingPresenterFactory(
        Provider<AppViewInjector> navigatorProvider,
        Provider<JobInvoker> dateHelperProvider,
        Provider<EventJobExecution> bookingRepositoryProvider,
        Provider<BookingService> calendarProvider,
        Provider<DateTimeService> preferencesProvider,
        Provider<TicketRepository> trackerProvider,
        Provider<BookingTrackingTask> bookingSourceProvider,
        Provider<CancelRepository> trackingStoreProvider,
        Provider<AnalyticsTracker> schedulerProvider,
        Provider<LanguageProvider> analyticsProvider
    )
    {
        this.navigatorProvider = navigatorProvider;
        this.dateHelperProvider = dateHelperProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
        this.calendarProvider = calendarProvider;
        this.preferencesProvider = preferencesProvider;
        this.trackerProvider = trackerProvider;
        this.bookingSourceProvider = bookingSourceProvider;
        this.trackingStoreProvider = trackingStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Keeps the providers unresolved; nothing is fetched until get is called.
     */
    public static StartCalendarBookingPresenterFactory create(
        Provider<AppViewInjector> navigatorProvider,
        Provider<JobInvoker> dateHelperProvider,
        Provider<EventJobExecution> bookingRepositoryProvider,
        Provider<BookingService> calendarProvider,
        Provider<DateTimeService> preferencesProvider,
        Provider<TicketRepository> trackerProvider,
        Provider<BookingTrackingTask> bookingSourceProvider,
        Provider<CancelRepository> trackingStoreProvider,
        Provider<AnalyticsTracker> schedulerProvider,
        Provider<LanguageProvider> analyticsProvider
    )
    {
        return new StartCalendarBookingPresenterFactory(
            navigatorProvider,
            dateHelperProvider,
            bookingRepositoryProvider,
            calendarProvider,
            preferencesProvider,
            trackerProvider,
            bookingSourceProvider,
            trackingStoreProvider,
            schedulerProvider,
            analyticsProvider
        );
    }

    /**
     * Takes already resolved values and only runs the constructor; analytics and language are not
     * set by this path.
     */
    public static StartCalendarBookingPresenter newInstance(
        AppViewInjector navigator,
        JobInvoker dateHelper,
        EventJobExecution bookingRepository,
        BookingService calendarProvider,
        DateTimeService preferences,
        TicketRepository tracker,
        BookingTrackingTask bookingSource,
        CancelRepository trackingStore
    )
    {
        return new StartCalendarBookingPresenter(
            navigator,
            dateHelper,
            bookingRepository,
            calendarProvider,
            preferences,
            tracker,
            bookingSource,
            trackingStore
        );
    }

    @Override
    public StartCalendarBookingPresenter get()
    {
        // Resolves the eight constructor dependencies in parameter order.
        StartCalendarBookingPresenter instance = newInstance(
            navigatorProvider.get(),
            dateHelperProvider.get(),
            bookingRepositoryProvider.get(),
            calendarProvider.get(),
            preferencesProvider.get(),
            trackerProvider.get(),
            bookingSourceProvider.get(),
            trackingStoreProvider.get()
        );
        // Set after construction, so the presenter's constructor cannot rely on analytics or
        // language.
        PresenterInjector.setAnalytics(instance, schedulerProvider.get());
        PresenterInjector.setLanguage(instance, analyticsProvider.get());
        return instance;
    }

}
