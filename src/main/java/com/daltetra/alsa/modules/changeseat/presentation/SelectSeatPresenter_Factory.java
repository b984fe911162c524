/*
 * Builds SelectSeatPresenter instances from eleven providers. get() takes one value from each of
 * the first nine providers and passes them, in field order, through newInstance to the presenter
 * constructor. It then takes the last two values and sets them on the new presenter through
 * PresenterInjector, so the analytics tracker and language provider arrive only after
 * construction. create() is the only way to build the factory, since the constructor is private,
 * and newInstance builds a presenter from plain values without providers.
 */
package com.daltetra.alsa.modules.changeseat.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import com.daltetra.alsa.app.presentation.PresenterInjector;
import app.changeseat.mapping.SeatViewModelListMapper;
import app.language.LanguageProvider;
import app.seatselection.SaveSeatsUseCase;
import app.seatselection.SeatSelectionUseCase;
import app.tracking.AnalyticsTracker;
import tracking.TrackingRequest;
import passengers.PassengerMapper;

public final class SelectSeatPresenter_Factory implements Factory<SelectSeatPresenter> {
  /**
   * Supplies the AppViewInjector that becomes the presenter's first constructor argument; in this
   * class each provider's type, not its name, tells what it supplies.
   */
  private final Provider<AppViewInjector> sessionProvider;

  private final Provider<JobInvoker> seatMapUseCaseProvider;

  private final Provider<EventJobExecution> seatUseCaseProvider;

  private final Provider<SeatSelectionUseCase> seatAdapterProvider;

  private final Provider<SaveSeatsUseCase> passengerSeatProvider;

  private final Provider<PassengerMapper> analyticsProvider;

  private final Provider<SeatViewModelListMapper> navigatorProvider;

  /**
   * Boxed seat count; newInstance takes an int, so a null from this provider makes get() throw
   * NullPointerException on unboxing.
   */
  private final Provider<Integer> seatCountProvider;

  private final Provider<TrackingRequest> resourcesProvider;

  private final Provider<AnalyticsTracker> baseDepsProvider;

  private final Provider<LanguageProvider> basePresenterDepsProvider;

  private SelectSeatPresenter_Factory(
      Provider<AppViewInjector> sessionProvider,
      Provider<JobInvoker> seatMapUseCaseProvider,
      Provider<EventJobExecution> seatUseCaseProvider,
      Provider<SeatSelectionUseCase> seatAdapterProvider,
      Provider<SaveSeatsUseCase> passengerSeatProvider,
      Provider<PassengerMapper> analyticsProvider,
      Provider<SeatViewModelListMapper> navigatorProvider,
      Provider<Integer> seatCountProvider,
      Provider<TrackingRequest> resourcesProvider,
      Provider<AnalyticsTracker> baseDepsProvider,
      Provider<LanguageProvider> basePresenterDepsProvider) {
    this.sessionProvider = sessionProvider;
    this.seatMapUseCaseProvider = seatMapUseCaseProvider;
    this.seatUseCaseProvider = seatUseCaseProvider;
    this.seatAdapterProvider = seatAdapterProvider;
    this.passengerSeatProvider = passengerSeatProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.seatCountProvider = seatCountProvider;
    this.resourcesProvider = resourcesProvider;
    this.baseDepsProvider = baseDepsProvider;
    this.basePresenterDepsProvider = basePresenterDepsProvider;
  }

  @Override
  public SelectSeatPresenter get() {
    // Each call builds a fresh presenter and calls get() once on every provider; whether two
    // presenters share any of these values depends on the providers.
    SelectSeatPresenter instance =
        newInstance(
            sessionProvider.get(),
            seatMapUseCaseProvider.get(),
            seatUseCaseProvider.get(),
            seatAdapterProvider.get(),
            passengerSeatProvider.get(),
            analyticsProvider.get(),
            navigatorProvider.get(),
            seatCountProvider.get(),
            resourcesProvider.get());
    // Setter injection runs only after the constructor has returned, so the presenter's
    // constructor cannot rely on the analytics tracker or the language provider being set.
    PresenterInjector.setAnalytics(instance, baseDepsProvider.get());
    PresenterInjector.setLanguage(instance, basePresenterDepsProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them; no value is resolved until get().
   */
  public static SelectSeatPresenter_Factory create(
      Provider<AppViewInjector> sessionProvider,
      Provider<JobInvoker> seatMapUseCaseProvider,
      Provider<EventJobExecution> seatUseCaseProvider,
      Provider<SeatSelectionUseCase> seatAdapterProvider,
      Provider<SaveSeatsUseCase> passengerSeatProvider,
      Provider<PassengerMapper> analyticsProvider,
      Provider<SeatViewModelListMapper> navigatorProvider,
      Provider<Integer> seatCountProvider,
      Provider<TrackingRequest> resourcesProvider,
      Provider<AnalyticsTracker> baseDepsProvider,
      Provider<LanguageProvider> basePresenterDepsProvider) {
    return new SelectSeatPresenter_Factory(
        sessionProvider,
        seatMapUseCaseProvider,
        seatUseCaseProvider,
        seatAdapterProvider,
        passengerSeatProvider,
        analyticsProvider,
        navigatorProvider,
        seatCountProvider,
        resourcesProvider,
        baseDepsProvider,
        basePresenterDepsProvider);
  }

  /**
   * Builds a presenter without the two post-construction setters, so a presenter made here has no
   * analytics tracker or language set by this class.
   */
  public static SelectSeatPresenter newInstance(
      AppViewInjector session,
      JobInvoker seatMapUseCase,
      EventJobExecution seatUseCase,
      SeatSelectionUseCase seatAdapter,
      SaveSeatsUseCase passengerSeat,
      PassengerMapper analytics,
      SeatViewModelListMapper navigator,
      int seatCount,
      TrackingRequest resources) {
    return new SelectSeatPresenter(
        session,
        seatMapUseCase,
        seatUseCase,
        seatAdapter,
        passengerSeat,
        analytics,
        navigator,
        seatCount,
        resources);
  }
}
