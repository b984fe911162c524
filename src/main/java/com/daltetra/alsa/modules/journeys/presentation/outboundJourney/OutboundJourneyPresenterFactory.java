/*
 * Builds OutboundJourneyPresenter instances for Dagger from 27 providers. The first 25 are passed,
 * in order, as the presenter's constructor arguments, and the last two supply an analytics tracker
 * and a language provider that PresenterInjector sets on the finished presenter. create only
 * stores the providers, newInstance calls the constructor directly, and get asks every provider
 * for a value on each call, so each call builds a new presenter.
 */
package com.daltetra.alsa.modules.journeys.presentation.outboundJourney;

import jobs.JobInvoker;

import dagger.internal.Factory;
import javax.inject.Provider;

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

public final class OutboundJourneyPresenterFactory implements Factory<OutboundJourneyPresenter> {
    /**
     * Field names do not match what the fields hold; the Provider type parameter and the position
     * in the get call decide which constructor argument each supplies, for example cheaperProvider
     * feeds the AppViewInjector.
     */
    private final Provider<AppViewInjector> cheaperProvider;
    private final Provider<JobInvoker> fareProvider;
    private final Provider<EventJobExecution> sessionProvider;
    private final Provider<JourneyFilterUseCase> bookingProvider;
    private final Provider<BookingPassengerTypeUseCase> outboundServiceProvider;
    private final Provider<OrderByCheaper> cheaperOrderProvider;
    private final Provider<OrderByFaster> fasterOrderProvider;
    private final Provider<OrderByOutboundTime> outboundTimeOrderProvider;
    private final Provider<BookingSearchUseCase> packageProvider;
    private final Provider<JourneyDetailUseCase> returnServiceProvider;
    private final Provider<ReturnJourneyUseCase> openReturnServiceProvider;
    private final Provider<BookingTrackingTask> trackerProvider;
    private final Provider<CurrentUserCallable> pricingProvider;
    private final Provider<JourneyAvailabilityTask> productProvider;
    private final Provider<BookingTrackingSaveTask> userProvider;
    private final Provider<TokenSource> messagesProvider;
    private final Provider<DateTimeService> fareRuleProvider;
    private final Provider<BonusLoader> journeyRepositoryProvider;
    private final Provider<SetTokenPaymentUseCase> searchProvider;
    private final Provider<BusSeatsPreallocator> legProvider;
    private final Provider<AppInfoLoader> returnPolicyProvider;
    private final Provider<PackagesLoader> dateProvider;
    private final Provider<BookingSaver> analyticsProvider;
    private final Provider<CheckBookingTask> sessionStoreProvider;
    private final Provider<BookingSummaryTask> priceProvider;
    /**
     * Not a constructor argument; its AnalyticsTracker is handed to PresenterInjector.setAnalytics
     * after construction.
     */
    private final Provider<AnalyticsTracker> baseInjectorProvider;
    /**
     * Not a constructor argument; its LanguageProvider is handed to PresenterInjector.setLanguage
     * after construction.
     */
    private final Provider<LanguageProvider> viewInjectorProvider;

    /**
     * Private, so instances come only from create; it stores the providers without calling any of
     * them.
     */
    private OutboundJourneyPresenterFactory(Provider<AppViewInjector> cheaperProvider, Provider<JobInvoker> fareProvider, Provider<EventJobExecution> sessionProvider, Provider<JourneyFilterUseCase> bookingProvider, Provider<BookingPassengerTypeUseCase> outboundServiceProvider, Provider<OrderByCheaper> cheaperOrderProvider, Provider<OrderByFaster> fasterOrderProvider, Provider<OrderByOutboundTime> outboundTimeOrderProvider, Provider<BookingSearchUseCase> packageProvider, Provider<JourneyDetailUseCase> returnServiceProvider, Provider<ReturnJourneyUseCase> openReturnServiceProvider, Provider<BookingTrackingTask> trackerProvider, Provider<CurrentUserCallable> pricingProvider, Provider<JourneyAvailabilityTask> productProvider, Provider<BookingTrackingSaveTask> userProvider, Provider<TokenSource> messagesProvider, Provider<DateTimeService> fareRuleProvider, Provider<BonusLoader> journeyRepositoryProvider, Provider<SetTokenPaymentUseCase> searchProvider, Provider<BusSeatsPreallocator> legProvider, Provider<AppInfoLoader> returnPolicyProvider, Provider<PackagesLoader> dateProvider, Provider<BookingSaver> analyticsProvider, Provider<CheckBookingTask> sessionStoreProvider, Provider<BookingSummaryTask> priceProvider, Provider<AnalyticsTracker> baseInjectorProvider, Provider<LanguageProvider> viewInjectorProvider) {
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

    /**
     * Providers stay unresolved here; nothing is built until get runs.
     */
    public static OutboundJourneyPresenterFactory create(Provider<AppViewInjector> cheaperProvider, Provider<JobInvoker> fareProvider, Provider<EventJobExecution> sessionProvider, Provider<JourneyFilterUseCase> bookingProvider, Provider<BookingPassengerTypeUseCase> outboundServiceProvider, Provider<OrderByCheaper> cheaperOrderProvider, Provider<OrderByFaster> fasterOrderProvider, Provider<OrderByOutboundTime> outboundTimeOrderProvider, Provider<BookingSearchUseCase> packageProvider, Provider<JourneyDetailUseCase> returnServiceProvider, Provider<ReturnJourneyUseCase> openReturnServiceProvider, Provider<BookingTrackingTask> trackerProvider, Provider<CurrentUserCallable> pricingProvider, Provider<JourneyAvailabilityTask> productProvider, Provider<BookingTrackingSaveTask> userProvider, Provider<TokenSource> messagesProvider, Provider<DateTimeService> fareRuleProvider, Provider<BonusLoader> journeyRepositoryProvider, Provider<SetTokenPaymentUseCase> searchProvider, Provider<BusSeatsPreallocator> legProvider, Provider<AppInfoLoader> returnPolicyProvider, Provider<PackagesLoader> dateProvider, Provider<BookingSaver> analyticsProvider, Provider<CheckBookingTask> sessionStoreProvider, Provider<BookingSummaryTask> priceProvider, Provider<AnalyticsTracker> baseInjectorProvider, Provider<LanguageProvider> viewInjectorProvider) {
        return new OutboundJourneyPresenterFactory(cheaperProvider, fareProvider, sessionProvider, bookingProvider, outboundServiceProvider, cheaperOrderProvider, fasterOrderProvider, outboundTimeOrderProvider, packageProvider, returnServiceProvider, openReturnServiceProvider, trackerProvider, pricingProvider, productProvider, userProvider, messagesProvider, fareRuleProvider, journeyRepositoryProvider, searchProvider, legProvider, returnPolicyProvider, dateProvider, analyticsProvider, sessionStoreProvider, priceProvider, baseInjectorProvider, viewInjectorProvider);
    }

    /**
     * Builds a presenter with no analytics tracker or language provider set; those two setters are
     * applied only in get.
     */
    public static OutboundJourneyPresenter newInstance(AppViewInjector viewInjector, JobInvoker jobInvoker, EventJobExecution eventJobExecution, JourneyFilterUseCase journeyFilterUseCase, BookingPassengerTypeUseCase outboundJourneyService, OrderByCheaper cheaper, OrderByFaster faster, OrderByOutboundTime time, BookingSearchUseCase bookingSearchUseCase, JourneyDetailUseCase journeyDetailUseCase, ReturnJourneyUseCase returnJourneyUseCase, BookingTrackingTask bookingTrackingTask, CurrentUserCallable currentUserCallable, JourneyAvailabilityTask journeyAvailabilityTask, BookingTrackingSaveTask bookingTrackingSaveTask, TokenSource profileInjector, DateTimeService dateTimeService, BonusLoader bonusLoader, SetTokenPaymentUseCase setTokenPaymentUseCase, BusSeatsPreallocator busSeatsPreallocator, AppInfoLoader appInfoLoader, PackagesLoader packagesLoader, BookingSaver outboundPackageUseCase, CheckBookingTask checkBookingTask, BookingSummaryTask bookingSummaryTask) {
        return new OutboundJourneyPresenter(viewInjector, jobInvoker, eventJobExecution, journeyFilterUseCase, outboundJourneyService, cheaper, faster, time, bookingSearchUseCase, journeyDetailUseCase, returnJourneyUseCase, bookingTrackingTask, currentUserCallable, journeyAvailabilityTask, bookingTrackingSaveTask, profileInjector, dateTimeService, bonusLoader, setTokenPaymentUseCase, busSeatsPreallocator, appInfoLoader, packagesLoader, outboundPackageUseCase, checkBookingTask, bookingSummaryTask);
    }

    @Override
    public OutboundJourneyPresenter get() {
        // Each provider is queried once per call, left to right in constructor-argument order.
        OutboundJourneyPresenter instance = newInstance(cheaperProvider.get(), fareProvider.get(), sessionProvider.get(), bookingProvider.get(), outboundServiceProvider.get(), cheaperOrderProvider.get(), fasterOrderProvider.get(), outboundTimeOrderProvider.get(), packageProvider.get(), returnServiceProvider.get(), openReturnServiceProvider.get(), trackerProvider.get(), pricingProvider.get(), productProvider.get(), userProvider.get(), messagesProvider.get(), fareRuleProvider.get(), journeyRepositoryProvider.get(), searchProvider.get(), legProvider.get(), returnPolicyProvider.get(), dateProvider.get(), analyticsProvider.get(), sessionStoreProvider.get(), priceProvider.get());
        // Analytics and language are set after construction, so they are not yet present while the
        // constructor and its subscribeAll run.
        PresenterInjector.setAnalytics(instance, baseInjectorProvider.get());
        PresenterInjector.setLanguage(instance, viewInjectorProvider.get());
        return instance;
    }
}
