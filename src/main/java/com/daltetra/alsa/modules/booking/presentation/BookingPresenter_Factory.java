/*
 * Builds BookingPresenter instances for Dagger through its Factory interface, from 45 Dagger
 * Provider references handed to create. Since the constructor is private, create is the only way
 * to get a factory. Each get() asks every provider for a value and feeds the first 43 values by
 * position into newBookingPresenter, which calls BookingPresenter's constructor. It then passes
 * the analytics tracker and the language provider to PresenterInjector setters on the new object
 * before returning it. newBookingPresenter is also public and static, so a presenter can be built
 * from plain dependencies, but that path skips both PresenterInjector calls.
 */
package com.daltetra.alsa.modules.booking.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import datetime.DateTimeService;

import price.PriceFormatter;

import resources.ResourceProvider;

import storage.LocalStorage;

import app.passes.jobs.ApplyDiscountJob;
import app.passes.jobs.GetBonusPassesJob;
import app.passes.jobs.GetUniqueTicketJob;

import app.tickets.GetJourneySummariesByUserCall;
import app.tickets.SyncOfflineTicketsCall;

import app.booking.BookingsLoadTask;
import app.booking.ClearBookingCall;

import app.tasks.BookingTrackingSaveTask;
import app.tasks.BookingTrackingTask;
import app.tasks.CartTrackingInitTask;
import app.tasks.DigitalVoucherTypeTask;
import app.tasks.FlagCheckTask;
import app.tasks.LoadAppConfigTask;
import app.tasks.LoadBookingLocalTask;
import app.tasks.LoadPassesTask;
import app.tasks.LocationDialogCounterTask;
import app.tasks.SavePassengerTypesTask;
import app.tasks.SwapStationsTask;
import app.tasks.TravelSearchSaveTask;
import app.tasks.VoucherConfigTask;

import app.format.DateFormatter;

import app.factory3.DateRangeFactory;

import deeplink.DeepLinkParser;

import app.login.usecase.SessionLoginCallable;

import com.daltetra.alsa.modules.cancel.domain.CancelRequestCallable;

import com.daltetra.alsa.app.presentation.PresenterInjector;

import app.contents2.InterstitialUrlFetcher;
import app.contents2.NoLoginContentFetcher;

import repository.BookingRepository;

import app.language.LanguageProvider;

import app.mapper2.BookingItemMapper;

import app.payment.TokenServicesFetcher;

import app.tracking.AnalyticsTracker;

import tracking.CancelRepository;
import core.DrawerFactory;

import discounts.DiscountService;

import cart.CartProvider;

import search.mapper.BookingSearchMapper;

import app.search.StationRepository;

/**
 * Each get() returns a new BookingPresenter, because newBookingPresenter always uses new. Whether
 * the dependencies inside it are fresh or shared depends on how each Provider was bound. Adding a
 * presenter dependency means adding it as a field, a constructor parameter, a create parameter, a
 * newBookingPresenter parameter and a get() argument, each in matching positions.
 */
public final class BookingPresenter_Factory implements Factory<BookingPresenter> {
  /**
   * This provider is asked first in get() and feeds argument 1 of the presenter constructor. The
   * following fields keep that order, so counting from this field, field k feeds argument k up to
   * the 43rd.
   */
  private final Provider<AppViewInjector> appViewInjectorProvider;

  private final Provider<EventJobExecution> eventJobExecutionProvider;

  private final Provider<TravelSearchSaveTask> travelSearchSaveTaskProvider;

  private final Provider<CartTrackingInitTask> cartTrackingInitTaskProvider;

  private final Provider<BookingTrackingSaveTask> bookingTrackingSaveTaskProvider;

  private final Provider<FlagCheckTask> flagCheckTaskProvider;

  /**
   * Feeds argument 7. Like every field here it is final, assigned once in the constructor and only
   * read afterwards.
   */
  private final Provider<JobInvoker> jobInvokerProvider;

  private final Provider<DateTimeService> dateTimeServiceProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Feeds argument 10. Its value is fetched anew on every get(), not cached by this factory.
   */
  private final Provider<SessionLoginCallable> sessionLoginCallableProvider;

  private final Provider<LoadAppConfigTask> loadAppConfigTaskProvider;

  /**
   * Supplies the BookingItemMapper passed to the presenter's twelfth parameter.
   */
  private final Provider<BookingItemMapper> journeySummaryMapperProvider;

  /**
   * Feeds argument 13, right after the BookingItemMapper that feeds argument 12.
   */
  private final Provider<BookingSearchMapper> bookingSearchMapperProvider;

  private final Provider<LoadPassesTask> loadPassesTaskProvider;

  private final Provider<CancelRequestCallable> cancelRequestCallableProvider;

  /**
   * Feeds argument 16 of the presenter constructor.
   */
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<GetBonusPassesJob> getBonusPassesJobProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  /**
   * Feeds argument 20. Like the other providers, its get() runs only when the factory's own get()
   * runs, never at construction.
   */
  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<SwapStationsTask> swapStationsTaskProvider;

  private final Provider<CancelRepository> cancelRepositoryProvider;

  private final Provider<ClearBookingCall> clearBookingCallProvider;

  private final Provider<BookingTrackingTask> bookingTrackingTaskProvider;

  private final Provider<BookingsLoadTask> bookingsLoadTaskProvider;

  private final Provider<DateRangeFactory> dateRangeFactoryProvider;

  /**
   * Feeds argument 27 of the presenter constructor.
   */
  private final Provider<DeepLinkParser> deepLinkParserProvider;

  private final Provider<CartProvider> cartProviderProvider;

  /**
   * Feeds argument 29 with a core.DrawerFactory. This is a different type from the
   * ContextDrawableProvider that the activity keeps in its own drawerFactory field.
   */
  private final Provider<DrawerFactory> drawerFactoryProvider;

  private final Provider<InterstitialUrlFetcher> interstitialUrlFetcherProvider;

  private final Provider<NoLoginContentFetcher> noLoginContentFetcherProvider;

  private final Provider<DigitalVoucherTypeTask> digitalVoucherTypeTaskProvider;

  private final Provider<ApplyDiscountJob> applyDiscountJobProvider;

  private final Provider<GetJourneySummariesByUserCall> getJourneySummariesByUserCallProvider;

  /**
   * Feeds argument 35 of the presenter constructor.
   */
  private final Provider<TokenServicesFetcher> tokenServicesFetcherProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<SavePassengerTypesTask> savePassengerTypesTaskProvider;

  private final Provider<DiscountService> discountServiceProvider;

  private final Provider<SyncOfflineTicketsCall> syncOfflineTicketsCallProvider;

  /**
   * Feeds argument 40 of the presenter constructor.
   */
  private final Provider<VoucherConfigTask> voucherConfigTaskProvider;

  private final Provider<LoadBookingLocalTask> loadBookingLocalTaskProvider;

  private final Provider<LocationDialogCounterTask> locationDialogCounterTaskProvider;

  /**
   * Feeds argument 43, the last value passed to the presenter constructor.
   */
  private final Provider<GetUniqueTicketJob> getUniqueTicketJobProvider;

  /**
   * This provider is not a constructor argument. Its value is read after the presenter exists and
   * passed to PresenterInjector.setAnalytics.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * This provider is also kept out of the constructor and is the last one queried in get(), passed
   * to PresenterInjector.setLanguage.
   */
  private final Provider<LanguageProvider> languageProviderProvider;

  /**
   * The constructor is private, so instances come only from create. It stores each provider
   * without calling it or checking for null, so a null provider shows up only later, as a
   * NullPointerException when get() reaches it.
   */
  private BookingPresenter_Factory(Provider<AppViewInjector> appViewInjectorProvider,
      Provider<EventJobExecution> eventJobExecutionProvider,
      Provider<TravelSearchSaveTask> travelSearchSaveTaskProvider,
      Provider<CartTrackingInitTask> cartTrackingInitTaskProvider,
      Provider<BookingTrackingSaveTask> bookingTrackingSaveTaskProvider,
      Provider<FlagCheckTask> flagCheckTaskProvider, Provider<JobInvoker> jobInvokerProvider,
      Provider<DateTimeService> dateTimeServiceProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<SessionLoginCallable> sessionLoginCallableProvider,
      Provider<LoadAppConfigTask> loadAppConfigTaskProvider,
      Provider<BookingItemMapper> journeySummaryMapperProvider,
      Provider<BookingSearchMapper> bookingSearchMapperProvider,
      Provider<LoadPassesTask> loadPassesTaskProvider,
      Provider<CancelRequestCallable> cancelRequestCallableProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<GetBonusPassesJob> getBonusPassesJobProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<SwapStationsTask> swapStationsTaskProvider,
      Provider<CancelRepository> cancelRepositoryProvider,
      Provider<ClearBookingCall> clearBookingCallProvider,
      Provider<BookingTrackingTask> bookingTrackingTaskProvider,
      Provider<BookingsLoadTask> bookingsLoadTaskProvider,
      Provider<DateRangeFactory> dateRangeFactoryProvider,
      Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<CartProvider> cartProviderProvider,
      Provider<DrawerFactory> drawerFactoryProvider,
      Provider<InterstitialUrlFetcher> interstitialUrlFetcherProvider,
      Provider<NoLoginContentFetcher> noLoginContentFetcherProvider,
      Provider<DigitalVoucherTypeTask> digitalVoucherTypeTaskProvider,
      Provider<ApplyDiscountJob> applyDiscountJobProvider,
      Provider<GetJourneySummariesByUserCall> getJourneySummariesByUserCallProvider,
      Provider<TokenServicesFetcher> tokenServicesFetcherProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<SavePassengerTypesTask> savePassengerTypesTaskProvider,
      Provider<DiscountService> discountServiceProvider,
      Provider<SyncOfflineTicketsCall> syncOfflineTicketsCallProvider,
      Provider<VoucherConfigTask> voucherConfigTaskProvider,
      Provider<LoadBookingLocalTask> loadBookingLocalTaskProvider,
      Provider<LocationDialogCounterTask> locationDialogCounterTaskProvider,
      Provider<GetUniqueTicketJob> getUniqueTicketJobProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LanguageProvider> languageProviderProvider) {
    // The assignments follow the parameter order. No provider is invoked here, so building the
    // factory has no side effects on the dependencies.
    this.appViewInjectorProvider = appViewInjectorProvider;
    this.eventJobExecutionProvider = eventJobExecutionProvider;
    this.travelSearchSaveTaskProvider = travelSearchSaveTaskProvider;
    this.cartTrackingInitTaskProvider = cartTrackingInitTaskProvider;
    this.bookingTrackingSaveTaskProvider = bookingTrackingSaveTaskProvider;
    this.flagCheckTaskProvider = flagCheckTaskProvider;
    this.jobInvokerProvider = jobInvokerProvider;
    this.dateTimeServiceProvider = dateTimeServiceProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.sessionLoginCallableProvider = sessionLoginCallableProvider;
    this.loadAppConfigTaskProvider = loadAppConfigTaskProvider;
    this.journeySummaryMapperProvider = journeySummaryMapperProvider;
    this.bookingSearchMapperProvider = bookingSearchMapperProvider;
    this.loadPassesTaskProvider = loadPassesTaskProvider;
    this.cancelRequestCallableProvider = cancelRequestCallableProvider;
    this.localStorageProvider = localStorageProvider;
    this.getBonusPassesJobProvider = getBonusPassesJobProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.swapStationsTaskProvider = swapStationsTaskProvider;
    this.cancelRepositoryProvider = cancelRepositoryProvider;
    this.clearBookingCallProvider = clearBookingCallProvider;
    this.bookingTrackingTaskProvider = bookingTrackingTaskProvider;
    this.bookingsLoadTaskProvider = bookingsLoadTaskProvider;
    this.dateRangeFactoryProvider = dateRangeFactoryProvider;
    this.deepLinkParserProvider = deepLinkParserProvider;
    this.cartProviderProvider = cartProviderProvider;
    this.drawerFactoryProvider = drawerFactoryProvider;
    this.interstitialUrlFetcherProvider = interstitialUrlFetcherProvider;
    this.noLoginContentFetcherProvider = noLoginContentFetcherProvider;
    this.digitalVoucherTypeTaskProvider = digitalVoucherTypeTaskProvider;
    this.applyDiscountJobProvider = applyDiscountJobProvider;
    this.getJourneySummariesByUserCallProvider = getJourneySummariesByUserCallProvider;
    this.tokenServicesFetcherProvider = tokenServicesFetcherProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.savePassengerTypesTaskProvider = savePassengerTypesTaskProvider;
    this.discountServiceProvider = discountServiceProvider;
    this.syncOfflineTicketsCallProvider = syncOfflineTicketsCallProvider;
    this.voucherConfigTaskProvider = voucherConfigTaskProvider;
    this.loadBookingLocalTaskProvider = loadBookingLocalTaskProvider;
    this.locationDialogCounterTaskProvider = locationDialogCounterTaskProvider;
    this.getUniqueTicketJobProvider = getUniqueTicketJobProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.languageProviderProvider = languageProviderProvider;
  }

  @Override
  public BookingPresenter get() {
    // Java evaluates arguments left to right, so the 43 providers are queried in field order
    // before the constructor runs. If one of them throws, the providers after it are never asked
    // and no presenter is created.
    BookingPresenter instance = newBookingPresenter(appViewInjectorProvider.get(), eventJobExecutionProvider.get(), travelSearchSaveTaskProvider.get(), cartTrackingInitTaskProvider.get(), bookingTrackingSaveTaskProvider.get(), flagCheckTaskProvider.get(), jobInvokerProvider.get(), dateTimeServiceProvider.get(), dateFormatterProvider.get(), sessionLoginCallableProvider.get(), loadAppConfigTaskProvider.get(), journeySummaryMapperProvider.get(), bookingSearchMapperProvider.get(), loadPassesTaskProvider.get(), cancelRequestCallableProvider.get(), localStorageProvider.get(), getBonusPassesJobProvider.get(), resourceProviderProvider.get(), priceFormatterProvider.get(), stationRepositoryProvider.get(), swapStationsTaskProvider.get(), cancelRepositoryProvider.get(), clearBookingCallProvider.get(), bookingTrackingTaskProvider.get(), bookingsLoadTaskProvider.get(), dateRangeFactoryProvider.get(), deepLinkParserProvider.get(), cartProviderProvider.get(), drawerFactoryProvider.get(), interstitialUrlFetcherProvider.get(), noLoginContentFetcherProvider.get(), digitalVoucherTypeTaskProvider.get(), applyDiscountJobProvider.get(), getJourneySummariesByUserCallProvider.get(), tokenServicesFetcherProvider.get(), bookingRepositoryProvider.get(), savePassengerTypesTaskProvider.get(), discountServiceProvider.get(), syncOfflineTicketsCallProvider.get(), voucherConfigTaskProvider.get(), loadBookingLocalTaskProvider.get(), locationDialogCounterTaskProvider.get(), getUniqueTicketJobProvider.get());
    // This call and the next run only after the constructor has returned. The analytics tracker
    // and the language provider therefore reach the presenter only once it is fully constructed.
    PresenterInjector.setAnalytics(instance, analyticsTrackerProvider.get());
    PresenterInjector.setLanguage(instance, languageProviderProvider.get());
    // The object returned is the same one both PresenterInjector calls received, with no wrapping
    // in this method.
    return instance;
  }

  /**
   * Takes the same 45 providers in the same order as the constructor and passes them straight
   * through. Every provider has a different type argument, and generic types do not convert into
   * one another, so passing two of them in swapped positions does not compile.
   */
  public static BookingPresenter_Factory create(Provider<AppViewInjector> appViewInjectorProvider,
      Provider<EventJobExecution> eventJobExecutionProvider,
      Provider<TravelSearchSaveTask> travelSearchSaveTaskProvider,
      Provider<CartTrackingInitTask> cartTrackingInitTaskProvider,
      Provider<BookingTrackingSaveTask> bookingTrackingSaveTaskProvider,
      Provider<FlagCheckTask> flagCheckTaskProvider, Provider<JobInvoker> jobInvokerProvider,
      Provider<DateTimeService> dateTimeServiceProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<SessionLoginCallable> sessionLoginCallableProvider,
      Provider<LoadAppConfigTask> loadAppConfigTaskProvider,
      Provider<BookingItemMapper> journeySummaryMapperProvider,
      Provider<BookingSearchMapper> bookingSearchMapperProvider,
      Provider<LoadPassesTask> loadPassesTaskProvider,
      Provider<CancelRequestCallable> cancelRequestCallableProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<GetBonusPassesJob> getBonusPassesJobProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<SwapStationsTask> swapStationsTaskProvider,
      Provider<CancelRepository> cancelRepositoryProvider,
      Provider<ClearBookingCall> clearBookingCallProvider,
      Provider<BookingTrackingTask> bookingTrackingTaskProvider,
      Provider<BookingsLoadTask> bookingsLoadTaskProvider,
      Provider<DateRangeFactory> dateRangeFactoryProvider,
      Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<CartProvider> cartProviderProvider,
      Provider<DrawerFactory> drawerFactoryProvider,
      Provider<InterstitialUrlFetcher> interstitialUrlFetcherProvider,
      Provider<NoLoginContentFetcher> noLoginContentFetcherProvider,
      Provider<DigitalVoucherTypeTask> digitalVoucherTypeTaskProvider,
      Provider<ApplyDiscountJob> applyDiscountJobProvider,
      Provider<GetJourneySummariesByUserCall> getJourneySummariesByUserCallProvider,
      Provider<TokenServicesFetcher> tokenServicesFetcherProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<SavePassengerTypesTask> savePassengerTypesTaskProvider,
      Provider<DiscountService> discountServiceProvider,
      Provider<SyncOfflineTicketsCall> syncOfflineTicketsCallProvider,
      Provider<VoucherConfigTask> voucherConfigTaskProvider,
      Provider<LoadBookingLocalTask> loadBookingLocalTaskProvider,
      Provider<LocationDialogCounterTask> locationDialogCounterTaskProvider,
      Provider<GetUniqueTicketJob> getUniqueTicketJobProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LanguageProvider> languageProviderProvider) {
    // Each provider is forwarded unchanged, and none is called yet.
    return new BookingPresenter_Factory(appViewInjectorProvider, eventJobExecutionProvider, travelSearchSaveTaskProvider, cartTrackingInitTaskProvider, bookingTrackingSaveTaskProvider, flagCheckTaskProvider, jobInvokerProvider, dateTimeServiceProvider, dateFormatterProvider, sessionLoginCallableProvider, loadAppConfigTaskProvider, journeySummaryMapperProvider, bookingSearchMapperProvider, loadPassesTaskProvider, cancelRequestCallableProvider, localStorageProvider, getBonusPassesJobProvider, resourceProviderProvider, priceFormatterProvider, stationRepositoryProvider, swapStationsTaskProvider, cancelRepositoryProvider, clearBookingCallProvider, bookingTrackingTaskProvider, bookingsLoadTaskProvider, dateRangeFactoryProvider, deepLinkParserProvider, cartProviderProvider, drawerFactoryProvider, interstitialUrlFetcherProvider, noLoginContentFetcherProvider, digitalVoucherTypeTaskProvider, applyDiscountJobProvider, getJourneySummariesByUserCallProvider, tokenServicesFetcherProvider, bookingRepositoryProvider, savePassengerTypesTaskProvider, discountServiceProvider, syncOfflineTicketsCallProvider, voucherConfigTaskProvider, loadBookingLocalTaskProvider, locationDialogCounterTaskProvider, getUniqueTicketJobProvider, analyticsTrackerProvider, languageProviderProvider);
  }

  /**
   * Takes the 43 constructor dependencies as already resolved values rather than providers. Unlike
   * get(), it applies neither PresenterInjector setter, so a presenter built here gets no
   * analytics tracker or language provider from this code.
   */
  public static BookingPresenter newBookingPresenter(AppViewInjector appViewInjector,
      EventJobExecution eventJobExecution, TravelSearchSaveTask travelSearchSaveTask,
      CartTrackingInitTask cartTrackingInitTask, BookingTrackingSaveTask bookingTrackingSaveTask,
      FlagCheckTask flagCheckTask, JobInvoker jobInvoker, DateTimeService dateTimeService,
      DateFormatter dateFormatter, SessionLoginCallable sessionLoginCallable,
      LoadAppConfigTask loadAppConfigTask, BookingItemMapper journeySummaryMapper,
      BookingSearchMapper bookingSearchMapper, LoadPassesTask loadPassesTask,
      CancelRequestCallable cancelRequestCallable, LocalStorage localStorage,
      GetBonusPassesJob getBonusPassesJob, ResourceProvider resourceProvider,
      PriceFormatter priceFormatter, StationRepository stationRepository,
      SwapStationsTask swapStationsTask, CancelRepository cancelRepository,
      ClearBookingCall clearBookingCall, BookingTrackingTask bookingTrackingTask,
      BookingsLoadTask bookingsLoadTask, DateRangeFactory dateRangeFactory,
      DeepLinkParser deepLinkParser, CartProvider cartProvider, DrawerFactory drawerFactory,
      InterstitialUrlFetcher interstitialUrlFetcher, NoLoginContentFetcher noLoginContentFetcher,
      DigitalVoucherTypeTask digitalVoucherTypeTask, ApplyDiscountJob applyDiscountJob,
      GetJourneySummariesByUserCall getJourneySummariesByUserCall,
      TokenServicesFetcher tokenServicesFetcher, BookingRepository bookingRepository,
      SavePassengerTypesTask savePassengerTypesTask, DiscountService discountService,
      SyncOfflineTicketsCall syncOfflineTicketsCall, VoucherConfigTask voucherConfigTask,
      LoadBookingLocalTask loadBookingLocalTask,
      LocationDialogCounterTask locationDialogCounterTask, GetUniqueTicketJob getUniqueTicketJob) {
    // The arguments are positional and must line up with the parameter list of BookingPresenter's
    // constructor, in the same order as this method's parameters.
    return new BookingPresenter(appViewInjector, eventJobExecution, travelSearchSaveTask, cartTrackingInitTask, bookingTrackingSaveTask, flagCheckTask, jobInvoker, dateTimeService, dateFormatter, sessionLoginCallable, loadAppConfigTask, journeySummaryMapper, bookingSearchMapper, loadPassesTask, cancelRequestCallable, localStorage, getBonusPassesJob, resourceProvider, priceFormatter, stationRepository, swapStationsTask, cancelRepository, clearBookingCall, bookingTrackingTask, bookingsLoadTask, dateRangeFactory, deepLinkParser, cartProvider, drawerFactory, interstitialUrlFetcher, noLoginContentFetcher, digitalVoucherTypeTask, applyDiscountJob, getJourneySummariesByUserCall, tokenServicesFetcher, bookingRepository, savePassengerTypesTask, discountService, syncOfflineTicketsCall, voucherConfigTask, loadBookingLocalTask, locationDialogCounterTask, getUniqueTicketJob);
  }
}
