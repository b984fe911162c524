/*
 * Builds ReturnJourneyPresenter instances for Dagger from 26 providers. get asks 23 of them for
 * the presenter's constructor arguments, then uses the other three to set analytics, language and
 * the uiDate formatter on the new instance. The factory itself comes only from the static create.
 * newInstance offers the bare constructor call without the later injections.
 */
package com.daltetra.alsa.modules.journeys.presentation.returnjourney;

import app.booking.tasks2.CheckBookingTask;
import app.booking.tasks2.JourneyAvailabilityTask;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByCheaper;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByFaster;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.format.DateFormatter;

import datetime.DateTimeService;

import injection.AppViewInjector;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import app.language.LanguageProvider;

import app.login.usecase.CurrentUserCallable;

import additionalservices.SetTokenPaymentUseCase;

import token.TokenSource;

import booking.seats.BusSeatsPreallocator;

import app.booking.payment.BookingSummaryTask;

import app.tasks.BookingTrackingSaveTask;
import app.tasks.BookingTrackingTask;

import app.tracking.AnalyticsTracker;

import app.usecase2.AppInfoLoader;
import app.usecase2.BonusLoader;
import app.usecase2.BookingSearchUseCase;
import app.usecase2.JourneyFilterUseCase;
import app.usecase2.PackagesLoader;
import app.usecase2.ReturnJourneySaver;
import app.usecase2.ReturnJourneyUseCase;

/**
 * Each get call returns a new presenter built from whatever the providers return at that moment.
 */
public final class ReturnJourneyPresenter_Factory implements Factory<ReturnJourneyPresenter> {
  /**
   * Of the 23 constructor-argument providers, all except addReturnUseCaseProvider and
   * returnUseCaseProvider supply values the presenter forwards unchanged to JourneyPresenter.
   */
  private final Provider<AppViewInjector> baseDepsProvider;

  private final Provider<JobInvoker> journeyProvider;

  private final Provider<EventJobExecution> bookingProvider;

  private final Provider<BookingSearchUseCase> journeyServiceProvider;

  /**
   * Supplies the ReturnJourneyUseCase that the presenter keeps for its single-journey flow instead
   * of forwarding.
   */
  private final Provider<ReturnJourneyUseCase> addReturnUseCaseProvider;

  /**
   * Supplies the JourneyFilterUseCase, which the presenter forwards to JourneyPresenter.
   */
  private final Provider<JourneyFilterUseCase> addPackageUseCaseProvider;

  private final Provider<OrderByCheaper> cheaperProvider;

  private final Provider<OrderByFaster> fasterProvider;

  private final Provider<OrderByOutboundTime> outboundTimeProvider;

  private final Provider<BookingTrackingTask> travelProvider;

  private final Provider<CurrentUserCallable> searchProvider;

  private final Provider<JourneyAvailabilityTask> analyticsProvider;

  private final Provider<TokenSource> kbProvider;

  private final Provider<BookingTrackingSaveTask> dateProvider;

  private final Provider<DateTimeService> bookingTrackingProvider;

  private final Provider<BonusLoader> returnFareProvider;

  private final Provider<SetTokenPaymentUseCase> trackerProvider;

  private final Provider<BusSeatsPreallocator> tripProvider;

  private final Provider<AppInfoLoader> sessionProvider;

  private final Provider<PackagesLoader> priceProvider;

  private final Provider<CheckBookingTask> settingsProvider;

  /**
   * Supplies the ReturnJourneySaver behind the presenter's package flow.
   */
  private final Provider<ReturnJourneySaver> returnUseCaseProvider;

  private final Provider<BookingSummaryTask> packageProvider;

  /**
   * This and the next two providers are not constructor arguments; get uses them only after the
   * presenter exists.
   */
  private final Provider<AnalyticsTracker> presenterHelperProvider;

  private final Provider<LanguageProvider> presenterExtraProvider;

  /**
   * Supplies the formatter that the presenter's date-connection check relies on.
   */
  private final Provider<DateFormatter> uiDateProvider;

  /**
   * Private, so create is the only way to build the factory.
   */
  private ReturnJourneyPresenter_Factory(
      Provider<AppViewInjector> baseDepsProvider,
      Provider<JobInvoker> journeyProvider,
      Provider<EventJobExecution> bookingProvider,
      Provider<BookingSearchUseCase> journeyServiceProvider,
      Provider<ReturnJourneyUseCase> addReturnUseCaseProvider,
      Provider<JourneyFilterUseCase> addPackageUseCaseProvider,
      Provider<OrderByCheaper> cheaperProvider,
      Provider<OrderByFaster> fasterProvider,
      Provider<OrderByOutboundTime> outboundTimeProvider,
      Provider<BookingTrackingTask> travelProvider,
      Provider<CurrentUserCallable> searchProvider,
      Provider<JourneyAvailabilityTask> analyticsProvider,
      Provider<TokenSource> kbProvider,
      Provider<BookingTrackingSaveTask> dateProvider,
      Provider<DateTimeService> bookingTrackingProvider,
      Provider<BonusLoader> returnFareProvider,
      Provider<SetTokenPaymentUseCase> trackerProvider,
      Provider<BusSeatsPreallocator> tripProvider,
      Provider<AppInfoLoader> sessionProvider,
      Provider<PackagesLoader> priceProvider,
      Provider<CheckBookingTask> settingsProvider,
      Provider<ReturnJourneySaver> returnUseCaseProvider,
      Provider<BookingSummaryTask> packageProvider,
      Provider<AnalyticsTracker> presenterHelperProvider,
      Provider<LanguageProvider> presenterExtraProvider,
      Provider<DateFormatter> uiDateProvider) {
    // Plain assignments; no provider's get runs until the factory's own get is called.
    this.baseDepsProvider = baseDepsProvider;
    this.journeyProvider = journeyProvider;
    this.bookingProvider = bookingProvider;
    this.journeyServiceProvider = journeyServiceProvider;
    this.addReturnUseCaseProvider = addReturnUseCaseProvider;
    this.addPackageUseCaseProvider = addPackageUseCaseProvider;
    this.cheaperProvider = cheaperProvider;
    this.fasterProvider = fasterProvider;
    this.outboundTimeProvider = outboundTimeProvider;
    this.travelProvider = travelProvider;
    this.searchProvider = searchProvider;
    this.analyticsProvider = analyticsProvider;
    this.kbProvider = kbProvider;
    this.dateProvider = dateProvider;
    this.bookingTrackingProvider = bookingTrackingProvider;
    this.returnFareProvider = returnFareProvider;
    this.trackerProvider = trackerProvider;
    this.tripProvider = tripProvider;
    this.sessionProvider = sessionProvider;
    this.priceProvider = priceProvider;
    this.settingsProvider = settingsProvider;
    this.returnUseCaseProvider = returnUseCaseProvider;
    this.packageProvider = packageProvider;
    this.presenterHelperProvider = presenterHelperProvider;
    this.presenterExtraProvider = presenterExtraProvider;
    this.uiDateProvider = uiDateProvider;
  }

  @Override
  public ReturnJourneyPresenter get() {
    // Providers are asked in the order of the presenter's constructor parameters, which
    // newInstance passes straight through. The presenter constructor builds its two job flows
    // during this call.
    ReturnJourneyPresenter instance = newInstance(
        baseDepsProvider.get(), journeyProvider.get(), bookingProvider.get(), journeyServiceProvider.get(), addReturnUseCaseProvider.get(), addPackageUseCaseProvider.get(), cheaperProvider.get(), fasterProvider.get(), outboundTimeProvider.get(), travelProvider.get(), searchProvider.get(), analyticsProvider.get(), kbProvider.get(), dateProvider.get(), bookingTrackingProvider.get(), returnFareProvider.get(), trackerProvider.get(), tripProvider.get(), sessionProvider.get(), priceProvider.get(), settingsProvider.get(), returnUseCaseProvider.get(), packageProvider.get());
    // The three member injections follow construction, so the presenter's constructor cannot use
    // analytics, language or uiDate, and a presenter is complete only when get returns.
    PresenterInjector.setAnalytics(instance, presenterHelperProvider.get());
    PresenterInjector.setLanguage(instance, presenterExtraProvider.get());
    // Writes the package-private uiDate field through the members injector, since the constructor
    // has no parameter for it.
    ReturnJourneyPresenter_MembersInjector.injectUiDate(instance, uiDateProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes all 26 providers in the same order as the private constructor.
   */
  public static ReturnJourneyPresenter_Factory create(
      Provider<AppViewInjector> baseDepsProvider,
      Provider<JobInvoker> journeyProvider,
      Provider<EventJobExecution> bookingProvider,
      Provider<BookingSearchUseCase> journeyServiceProvider,
      Provider<ReturnJourneyUseCase> addReturnUseCaseProvider,
      Provider<JourneyFilterUseCase> addPackageUseCaseProvider,
      Provider<OrderByCheaper> cheaperProvider,
      Provider<OrderByFaster> fasterProvider,
      Provider<OrderByOutboundTime> outboundTimeProvider,
      Provider<BookingTrackingTask> travelProvider,
      Provider<CurrentUserCallable> searchProvider,
      Provider<JourneyAvailabilityTask> analyticsProvider,
      Provider<TokenSource> kbProvider,
      Provider<BookingTrackingSaveTask> dateProvider,
      Provider<DateTimeService> bookingTrackingProvider,
      Provider<BonusLoader> returnFareProvider,
      Provider<SetTokenPaymentUseCase> trackerProvider,
      Provider<BusSeatsPreallocator> tripProvider,
      Provider<AppInfoLoader> sessionProvider,
      Provider<PackagesLoader> priceProvider,
      Provider<CheckBookingTask> settingsProvider,
      Provider<ReturnJourneySaver> returnUseCaseProvider,
      Provider<BookingSummaryTask> packageProvider,
      Provider<AnalyticsTracker> presenterHelperProvider,
      Provider<LanguageProvider> presenterExtraProvider,
      Provider<DateFormatter> uiDateProvider) {
    // Only builds the factory; no presenter exists until get is called.
    return new ReturnJourneyPresenter_Factory(baseDepsProvider, journeyProvider, bookingProvider, journeyServiceProvider, addReturnUseCaseProvider, addPackageUseCaseProvider, cheaperProvider, fasterProvider, outboundTimeProvider, travelProvider, searchProvider, analyticsProvider, kbProvider, dateProvider, bookingTrackingProvider, returnFareProvider, trackerProvider, tripProvider, sessionProvider, priceProvider, settingsProvider, returnUseCaseProvider, packageProvider, presenterHelperProvider, presenterExtraProvider, uiDateProvider);
  }

  /**
   * Calls only the constructor, so analytics, language and uiDate stay unset; a caller using it
   * directly has to run the three injections that get performs.
   */
  public static ReturnJourneyPresenter newInstance(AppViewInjector baseDeps,
      JobInvoker journeyProvider, EventJobExecution bookingProvider,
      BookingSearchUseCase journeyServiceProvider, ReturnJourneyUseCase addReturnUseCaseProvider,
      JourneyFilterUseCase addPackageUseCaseProvider, OrderByCheaper cheaperProvider,
      OrderByFaster fasterProvider, OrderByOutboundTime outboundTimeProvider,
      BookingTrackingTask travelProvider, CurrentUserCallable searchProvider,
      JourneyAvailabilityTask analyticsProvider, TokenSource kbProvider,
      BookingTrackingSaveTask dateProvider, DateTimeService bookingTrackingProvider,
      BonusLoader returnFareProvider, SetTokenPaymentUseCase trackerProvider,
      BusSeatsPreallocator tripProvider, AppInfoLoader sessionProvider,
      PackagesLoader priceProvider, CheckBookingTask settingsProvider,
      ReturnJourneySaver returnUseCaseProvider, BookingSummaryTask packageProvider) {
    // The arguments are positional and keep the presenter constructor's order.
    return new ReturnJourneyPresenter(baseDeps, journeyProvider, bookingProvider, journeyServiceProvider, addReturnUseCaseProvider, addPackageUseCaseProvider, cheaperProvider, fasterProvider, outboundTimeProvider, travelProvider, searchProvider, analyticsProvider, kbProvider, dateProvider, bookingTrackingProvider, returnFareProvider, trackerProvider, tripProvider, sessionProvider, priceProvider, settingsProvider, returnUseCaseProvider, packageProvider);
  }
}
