/*
 * Builds ConfirmationPresenter objects from twenty-four providers of tasks, calls, mappers and
 * services. The providers are stored when the factory is made through create and are only asked
 * for values when get runs, so each get call resolves all twenty-four afresh and returns a new
 * presenter. Twenty-two of the values go into the presenter's constructor in a fixed positional
 * order. The remaining two, an AnalyticsTracker and a LanguageProvider, are set afterwards through
 * PresenterInjector. newConfirmationPresenter exposes the constructor step alone for callers that
 * already hold the values.
 */
package com.daltetra.alsa.modules.confirmation.presentation;

import app.booking.BookingsLoadTask;
import app.booking.SaveBookingCall;
import app.booking.tasks.BookingTrackingTask;
import app.booking.tasks.SyncTicketsCallable;
import app.booking.tasks.LocatorRequestCallable;
import app.booking.tasks.PassbookSaveCallable;
import app.booking.tasks.TicketPriceTask;
import app.booking.tasks.UserPreferenceTask;
import app.calls.GetAppInfoCall;
import app.calls.RegisterUserCall;
import app.calls.UpdateRegisterClientCall;
import dagger.internal.Factory;
import javax.inject.Provider;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import app.language.LanguageProvider;
import passengertasks.PassengerTypeTask;
import app.mapper4.TripDetailsMapper;
import app.mapper4.TripMapper;
import app.mapper4.TripSummaryMapper;
import token.TokenSource;
import itinerarytasks.ItineraryTask;
import datetime.DateTimeService;
import app.tickets.JourneySummaryCallable;
import app.tracking.AnalyticsTracker;
import injection.AppViewInjector;

import com.daltetra.alsa.app.presentation.PresenterInjector;

public final class ConfirmationPresenterFactory implements Factory<ConfirmationPresenter> {
  /**
   * The field names here do not describe what they provide: this one supplies an AppViewInjector
   * and the next a JobInvoker. Match fields to constructor arguments by type and position rather
   * than by name.
   */
  private final Provider<AppViewInjector> confirmationRepository;

  private final Provider<JobInvoker> userRepository;

  private final Provider<EventJobExecution> paymentRepository;

  private final Provider<BookingTrackingTask> tripRepository;

  private final Provider<TicketPriceTask> ticketMapper;

  private final Provider<PassbookSaveCallable> priceCalculator;

  private final Provider<JourneySummaryCallable> analytics;

  private final Provider<TokenSource> configProvider;

  private final Provider<PassengerTypeTask> mapper;

  private final Provider<DateTimeService> trackingHelper;

  private final Provider<LocatorRequestCallable> buyerMapper;

  private final Provider<UserPreferenceTask> ticketRepository;

  private final Provider<SaveBookingCall> cartManager;

  private final Provider<RegisterUserCall> localRepository;

  private final Provider<UpdateRegisterClientCall> dateFormatter;

  private final Provider<BookingsLoadTask> purchaseManager;

  private final Provider<ItineraryTask> stringProvider;

  private final Provider<TripMapper> jalraVikProvider;

  private final Provider<TripDetailsMapper> jalraVikRegisterProvider;

  private final Provider<TripSummaryMapper> jalraVikUpdateProvider;

  private final Provider<GetAppInfoCall> navigator;

  private final Provider<SyncTicketsCallable> errorHandler;

  /**
   * This provider and userProfileInitializer are the only two not passed to the presenter's
   * constructor. get hands their values to PresenterInjector once the presenter exists.
   */
  private final Provider<AnalyticsTracker> presenterInitializer;

  private final Provider<LanguageProvider> userProfileInitializer;

  /**
   * Private, so create is the only way to obtain a factory. The parameters come in the same order
   * as the fields and as create's parameters. No provider is checked for null here, so a null
   * provider fails only when get later calls it.
   */
  private ConfirmationPresenterFactory(Provider<AppViewInjector> confirmationRepository,
      Provider<JobInvoker> userRepository, Provider<EventJobExecution> paymentRepository,
      Provider<BookingTrackingTask> tripRepository, Provider<TicketPriceTask> ticketMapper,
      Provider<PassbookSaveCallable> priceCalculator, Provider<JourneySummaryCallable> analytics,
      Provider<TokenSource> configProvider, Provider<PassengerTypeTask> mapper,
      Provider<DateTimeService> trackingHelper, Provider<LocatorRequestCallable> buyerMapper,
      Provider<UserPreferenceTask> ticketRepository, Provider<SaveBookingCall> cartManager,
      Provider<RegisterUserCall> localRepository, Provider<UpdateRegisterClientCall> dateFormatter,
      Provider<BookingsLoadTask> purchaseManager, Provider<ItineraryTask> stringProvider,
      Provider<TripMapper> jalraVikProvider, Provider<TripDetailsMapper> jalraVikRegisterProvider,
      Provider<TripSummaryMapper> jalraVikUpdateProvider, Provider<GetAppInfoCall> navigator,
      Provider<SyncTicketsCallable> errorHandler, Provider<AnalyticsTracker> presenterInitializer,
      Provider<LanguageProvider> userProfileInitializer) {
    // Only stores the providers and resolves none of them, so creating the factory does no work on
    // the dependencies themselves.
    this.confirmationRepository = confirmationRepository;
    this.userRepository = userRepository;
    this.paymentRepository = paymentRepository;
    this.tripRepository = tripRepository;
    this.ticketMapper = ticketMapper;
    this.priceCalculator = priceCalculator;
    this.analytics = analytics;
    this.configProvider = configProvider;
    this.mapper = mapper;
    this.trackingHelper = trackingHelper;
    this.buyerMapper = buyerMapper;
    this.ticketRepository = ticketRepository;
    this.cartManager = cartManager;
    this.localRepository = localRepository;
    this.dateFormatter = dateFormatter;
    this.purchaseManager = purchaseManager;
    this.stringProvider = stringProvider;
    this.jalraVikProvider = jalraVikProvider;
    this.jalraVikRegisterProvider = jalraVikRegisterProvider;
    this.jalraVikUpdateProvider = jalraVikUpdateProvider;
    this.navigator = navigator;
    this.errorHandler = errorHandler;
    this.presenterInitializer = presenterInitializer;
    this.userProfileInitializer = userProfileInitializer;
  }

  /**
   * Each call resolves every provider once, in field order, and builds a distinct presenter.
   * Whether the dependencies are shared between presenters depends on what each provider returns,
   * not on this method.
   */
  @Override public ConfirmationPresenter get() {
    // The twenty-two arguments are positional. The first, confirmationRepository.get(), becomes
    // the constructor's AppViewInjector, and the twenty-second, errorHandler.get(), its
    // SyncTicketsCallable. Adding a dependency means changing the field, the constructor, create,
    // newConfirmationPresenter and this call, each in the same position.
    ConfirmationPresenter instance = newConfirmationPresenter(confirmationRepository.get(), userRepository.get(), paymentRepository.get(), tripRepository.get(), ticketMapper.get(), priceCalculator.get(), analytics.get(), configProvider.get(), mapper.get(), trackingHelper.get(), buyerMapper.get(), ticketRepository.get(), cartManager.get(), localRepository.get(), dateFormatter.get(), purchaseManager.get(), stringProvider.get(), jalraVikProvider.get(), jalraVikRegisterProvider.get(), jalraVikUpdateProvider.get(), navigator.get(), errorHandler.get());
    // These setters run only after construction, so the presenter's constructor cannot see the
    // analytics tracker or the language provider. Both are in place by the time get returns.
    PresenterInjector.setAnalytics(instance, presenterInitializer.get());
    PresenterInjector.setLanguage(instance, userProfileInitializer.get());
    return instance;
  }

  /**
   * Takes the same twenty-four providers in the same order as the private constructor and passes
   * them straight through.
   */
  public static ConfirmationPresenterFactory create(
      Provider<AppViewInjector> confirmationRepository, Provider<JobInvoker> userRepository,
      Provider<EventJobExecution> paymentRepository, Provider<BookingTrackingTask> tripRepository,
      Provider<TicketPriceTask> ticketMapper, Provider<PassbookSaveCallable> priceCalculator,
      Provider<JourneySummaryCallable> analytics, Provider<TokenSource> configProvider,
      Provider<PassengerTypeTask> mapper, Provider<DateTimeService> trackingHelper,
      Provider<LocatorRequestCallable> buyerMapper,
      Provider<UserPreferenceTask> ticketRepository,
      Provider<SaveBookingCall> cartManager,
      Provider<RegisterUserCall> localRepository,
      Provider<UpdateRegisterClientCall> dateFormatter,
      Provider<BookingsLoadTask> purchaseManager,
      Provider<ItineraryTask> stringProvider, Provider<TripMapper> jalraVikProvider,
      Provider<TripDetailsMapper> jalraVikRegisterProvider,
      Provider<TripSummaryMapper> jalraVikUpdateProvider,
      Provider<GetAppInfoCall> navigator, Provider<SyncTicketsCallable> errorHandler,
      Provider<AnalyticsTracker> presenterInitializer,
      Provider<LanguageProvider> userProfileInitializer) {
    return new ConfirmationPresenterFactory(confirmationRepository, userRepository, paymentRepository, tripRepository, ticketMapper, priceCalculator, analytics, configProvider, mapper, trackingHelper, buyerMapper, ticketRepository, cartManager, localRepository, dateFormatter, purchaseManager, stringProvider, jalraVikProvider, jalraVikRegisterProvider, jalraVikUpdateProvider, navigator, errorHandler, presenterInitializer, userProfileInitializer);
  }

  /**
   * Builds a presenter from already-resolved values and does not call PresenterInjector. A caller
   * using this directly must set analytics and language itself, the way get does.
   */
  public static ConfirmationPresenter newConfirmationPresenter(
      AppViewInjector confirmationRepository, JobInvoker userRepository,
      EventJobExecution paymentRepository, BookingTrackingTask tripRepository,
      TicketPriceTask ticketMapper, PassbookSaveCallable priceCalculator,
      JourneySummaryCallable analytics, TokenSource configProvider,
      PassengerTypeTask mapper, DateTimeService trackingHelper,
      LocatorRequestCallable buyerMapper, UserPreferenceTask ticketRepository,
      SaveBookingCall cartManager,
      RegisterUserCall localRepository, UpdateRegisterClientCall dateFormatter,
      BookingsLoadTask purchaseManager,
      ItineraryTask stringProvider, TripMapper jalraVikProvider,
      TripDetailsMapper jalraVikRegisterProvider,
      TripSummaryMapper jalraVikUpdateProvider,
      GetAppInfoCall navigator,
      SyncTicketsCallable errorHandler) {
    return new ConfirmationPresenter(confirmationRepository, userRepository, paymentRepository, tripRepository, ticketMapper, priceCalculator, analytics, configProvider, mapper, trackingHelper, buyerMapper, ticketRepository, cartManager, localRepository, dateFormatter, purchaseManager, stringProvider, jalraVikProvider, jalraVikRegisterProvider, jalraVikUpdateProvider, navigator, errorHandler);
  }
}
