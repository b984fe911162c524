package com.daltetra.alsa.modules.journeys.presentation.outboundJourney;

import jobs.JobInvoker;

import Oe.d_2;
import Oe.g_2;

import datetime.DateTimeService;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByCheaper;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByFaster;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime;

import app.usecase2.AppInfoLoader;
import app.usecase2.BonusLoader;
import app.usecase2.BookingPassengerTypeUseCase;
import app.usecase2.BookingSaver;
import app.usecase2.BookingSearchUseCase;
import app.usecase2.JourneyDetailUseCase;
import app.usecase2.JourneyFilterUseCase;
import app.usecase2.PackagesLoader;
import app.usecase2.ReturnJourneyUseCase;

import additionalservices.SetTokenPaymentUseCase;

import app.tasks.BookingTrackingSaveTask;
import app.tasks.BookingTrackingTask;

import app.booking.tasks2.JourneyAvailabilityTask;
import app.booking.tasks2.CheckBookingTask;

import app.booking.payment.BookingSummaryTask;
import booking.seats.BusSeatsPreallocator;

import app.login.usecase.CurrentUserCallable;
import token.TokenSource;
import app.tracking.AnalyticsTracker;
import app.language.LanguageProvider;

import jobs.EventJobExecution;

import injection.AppViewInjector;

/**
 * Builds presenters by calling get() on every stored field each time, so each get() call yields a
 * new presenter.
 */
public final class OutboundJourneyPresenterFactory implements d_2<OutboundJourneyPresenter> {
    /**
     * Each field is matched to a constructor parameter by its type argument and position, not by
     * its name. For example, cheaperProvider supplies the AppViewInjector and viewInjectorProvider
     * supplies the LanguageProvider.
     */
    private final g_2<AppViewInjector> cheaperProvider;
    private final g_2<JobInvoker> fareProvider;
    private final g_2<EventJobExecution> sessionProvider;
    private final g_2<JourneyFilterUseCase> bookingProvider;
    private final g_2<BookingPassengerTypeUseCase> outboundServiceProvider;
    private final g_2<OrderByCheaper> cheaperOrderProvider;
    private final g_2<OrderByFaster> fasterOrderProvider;
    private final g_2<OrderByOutboundTime> outboundTimeOrderProvider;
    private final g_2<BookingSearchUseCase> packageProvider;
    private final g_2<JourneyDetailUseCase> returnServiceProvider;
    private final g_2<ReturnJourneyUseCase> openReturnServiceProvider;
    private final g_2<BookingTrackingTask> trackerProvider;
    private final g_2<CurrentUserCallable> pricingProvider;
    private final g_2<JourneyAvailabilityTask> productProvider;
    private final g_2<BookingTrackingSaveTask> userProvider;
    private final g_2<TokenSource> messagesProvider;
    private final g_2<DateTimeService> fareRuleProvider;
    private final g_2<BonusLoader> journeyRepositoryProvider;
    private final g_2<SetTokenPaymentUseCase> searchProvider;
    private final g_2<BusSeatsPreallocator> legProvider;
    private final g_2<AppInfoLoader> returnPolicyProvider;
    private final g_2<PackagesLoader> dateProvider;
    private final g_2<BookingSaver> analyticsProvider;
    private final g_2<CheckBookingTask> sessionStoreProvider;
    private final g_2<BookingSummaryTask> priceProvider;
    private final g_2<AnalyticsTracker> baseInjectorProvider;
    private final g_2<LanguageProvider> viewInjectorProvider;

    /**
     * Private; instances come from create, which takes the 27 fields in the same order.
     */
    private OutboundJourneyPresenterFactory(g_2<AppViewInjector> cheaperProvider, g_2<JobInvoker> fareProvider, g_2<EventJobExecution> sessionProvider, g_2<JourneyFilterUseCase> bookingProvider, g_2<BookingPassengerTypeUseCase> outboundServiceProvider, g_2<OrderByCheaper> cheaperOrderProvider, g_2<OrderByFaster> fasterOrderProvider, g_2<OrderByOutboundTime> outboundTimeOrderProvider, g_2<BookingSearchUseCase> packageProvider, g_2<JourneyDetailUseCase> returnServiceProvider, g_2<ReturnJourneyUseCase> openReturnServiceProvider, g_2<BookingTrackingTask> trackerProvider, g_2<CurrentUserCallable> pricingProvider, g_2<JourneyAvailabilityTask> productProvider, g_2<BookingTrackingSaveTask> userProvider, g_2<TokenSource> messagesProvider, g_2<DateTimeService> fareRuleProvider, g_2<BonusLoader> journeyRepositoryProvider, g_2<SetTokenPaymentUseCase> searchProvider, g_2<BusSeatsPreallocator> legProvider, g_2<AppInfoLoader> returnPolicyProvider, g_2<PackagesLoader> dateProvider, g_2<BookingSaver> analyticsProvider, g_2<CheckBookingTask> sessionStoreProvider, g_2<BookingSummaryTask> priceProvider, g_2<AnalyticsTracker> baseInjectorProvider, g_2<LanguageProvider> viewInjectorProvider) {
        this.cheaperProvider = cheaperProvider;
        this.fareProvider = fareProvider;
        this.sessionProvider = sessionProvider;
        this.bookingProvider = bookingProvider;
        this.outboundServiceProvider = outboundServiceProvider;
        this.cheaperOrderProvider = cheaperOrderProvider;
        this.fasterOrderProvider = fasterOrderProvider;
        this.outboundTimeOrderProvider = outboundTimeOrderProvider;
        this.packageProvider = packageProvider;
        this.returnServiceProvider = returnServiceProvider;
        this.openReturnServiceProvider = openReturnServiceProvider;
        this.trackerProvider = trackerProvider;
        this.pricingProvider = pricingProvider;
        this.productProvider = productProvider;
        this.userProvider = userProvider;
        this.messagesProvider = messagesProvider;
        this.fareRuleProvider = fareRuleProvider;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        this.searchProvider = searchProvider;
        this.legProvider = legProvider;
        this.returnPolicyProvider = returnPolicyProvider;
        this.dateProvider = dateProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.priceProvider = priceProvider;
        this.baseInjectorProvider = baseInjectorProvider;
        this.viewInjectorProvider = viewInjectorProvider;
    }

    public static OutboundJourneyPresenterFactory create(g_2<AppViewInjector> cheaperProvider, g_2<JobInvoker> fareProvider, g_2<EventJobExecution> sessionProvider, g_2<JourneyFilterUseCase> bookingProvider, g_2<BookingPassengerTypeUseCase> outboundServiceProvider, g_2<OrderByCheaper> cheaperOrderProvider, g_2<OrderByFaster> fasterOrderProvider, g_2<OrderByOutboundTime> outboundTimeOrderProvider, g_2<BookingSearchUseCase> packageProvider, g_2<JourneyDetailUseCase> returnServiceProvider, g_2<ReturnJourneyUseCase> openReturnServiceProvider, g_2<BookingTrackingTask> trackerProvider, g_2<CurrentUserCallable> pricingProvider, g_2<JourneyAvailabilityTask> productProvider, g_2<BookingTrackingSaveTask> userProvider, g_2<TokenSource> messagesProvider, g_2<DateTimeService> fareRuleProvider, g_2<BonusLoader> journeyRepositoryProvider, g_2<SetTokenPaymentUseCase> searchProvider, g_2<BusSeatsPreallocator> legProvider, g_2<AppInfoLoader> returnPolicyProvider, g_2<PackagesLoader> dateProvider, g_2<BookingSaver> analyticsProvider, g_2<CheckBookingTask> sessionStoreProvider, g_2<BookingSummaryTask> priceProvider, g_2<AnalyticsTracker> baseInjectorProvider, g_2<LanguageProvider> viewInjectorProvider) {
        return new OutboundJourneyPresenterFactory(cheaperProvider, fareProvider, sessionProvider, bookingProvider, outboundServiceProvider, cheaperOrderProvider, fasterOrderProvider, outboundTimeOrderProvider, packageProvider, returnServiceProvider, openReturnServiceProvider, trackerProvider, pricingProvider, productProvider, userProvider, messagesProvider, fareRuleProvider, journeyRepositoryProvider, searchProvider, legProvider, returnPolicyProvider, dateProvider, analyticsProvider, sessionStoreProvider, priceProvider, baseInjectorProvider, viewInjectorProvider);
    }

    /**
     * Parameters mirror the presenter constructor in order. Every type differs, so swapping two
     * arguments fails to compile instead of silently miswiring.
     */
    public static OutboundJourneyPresenter newInstance(AppViewInjector viewInjector, JobInvoker jobInvoker, EventJobExecution eventJobExecution, JourneyFilterUseCase journeyFilterUseCase, BookingPassengerTypeUseCase outboundJourneyService, OrderByCheaper cheaper, OrderByFaster faster, OrderByOutboundTime time, BookingSearchUseCase bookingSearchUseCase, JourneyDetailUseCase journeyDetailUseCase, ReturnJourneyUseCase returnJourneyUseCase, BookingTrackingTask bookingTrackingTask, CurrentUserCallable currentUserCallable, JourneyAvailabilityTask journeyAvailabilityTask, BookingTrackingSaveTask bookingTrackingSaveTask, TokenSource profileInjector, DateTimeService dateTimeService, BonusLoader bonusLoader, SetTokenPaymentUseCase setTokenPaymentUseCase, BusSeatsPreallocator busSeatsPreallocator, AppInfoLoader appInfoLoader, PackagesLoader packagesLoader, BookingSaver outboundPackageUseCase, CheckBookingTask checkBookingTask, BookingSummaryTask bookingSummaryTask) {
        return new OutboundJourneyPresenter(viewInjector, jobInvoker, eventJobExecution, journeyFilterUseCase, outboundJourneyService, cheaper, faster, time, bookingSearchUseCase, journeyDetailUseCase, returnJourneyUseCase, bookingTrackingTask, currentUserCallable, journeyAvailabilityTask, bookingTrackingSaveTask, profileInjector, dateTimeService, bonusLoader, setTokenPaymentUseCase, busSeatsPreallocator, appInfoLoader, packagesLoader, outboundPackageUseCase, checkBookingTask, bookingSummaryTask);
    }

    @Override
    public OutboundJourneyPresenter get() {
        // Passes 25 values in constructor order. The AnalyticsTracker and LanguageProvider fields
        // are left out and applied below.
        OutboundJourneyPresenter instance = newInstance(cheaperProvider.get(), fareProvider.get(), sessionProvider.get(), bookingProvider.get(), outboundServiceProvider.get(), cheaperOrderProvider.get(), fasterOrderProvider.get(), outboundTimeOrderProvider.get(), packageProvider.get(), returnServiceProvider.get(), openReturnServiceProvider.get(), trackerProvider.get(), pricingProvider.get(), productProvider.get(), userProvider.get(), messagesProvider.get(), fareRuleProvider.get(), journeyRepositoryProvider.get(), searchProvider.get(), legProvider.get(), returnPolicyProvider.get(), dateProvider.get(), analyticsProvider.get(), sessionStoreProvider.get(), priceProvider.get());
        // Analytics and language are set only after construction, so nothing that runs in the
        // constructor, including subscribeAll, can rely on them. The instance is complete only
        // once both lines have run.
        PresenterInjector.setAnalytics(instance, baseInjectorProvider.get());
        PresenterInjector.setLanguage(instance, viewInjectorProvider.get());
        return instance;
    }
}
