/*
 * Supplies ObreNixPresenter instances: create wraps the providers in a factory, and each get()
 * pulls one value from every provider, builds the presenter through newPresenter, then sets two
 * more values on it through PresenterInjector before returning it. newPresenter also lets a caller
 * build a presenter from plain values, without providers and without the two later setters.
 */
package com.daltetra.alsa.modules.obreNix.presentation.listPassengers;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.res.Resources;

import com.daltetra.alsa.app.presentation.PresenterInjector;

import app.login.usecase.SessionLoginCallable;
import app.passenger.PassengerMapper;
import app.passengers.DeleteFrecuencyPassengerTask;
import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;
import app.passengers.LoadFrecuencyPassengersTask;

/**
 * Builds a ObreNixPresenter from eleven providers. Nine feed the constructor, and the
 * last two are applied afterwards through PresenterInjector.
 */
public final class ObreNixPresenterFactory implements Factory<ObreNixPresenter> {
  /**
   * Field names do not follow their types; the position of each provider in the constructor and in
   * get() decides which argument it fills.
   */
  private final Provider<AppViewInjector> passengersUseCase;

  private final Provider<JobInvoker> navigationRouter;

  private final Provider<EventJobExecution> analytics;

  private final Provider<SessionLoginCallable> sessionManager;

  /**
   * bookingSettings and configProvider share one type, so swapping them in a call still compiles;
   * keep their order the same in create, the constructor and get().
   */
  private final Provider<LoadFrecuencyPassengersTask> bookingSettings;

  private final Provider<LoadFrecuencyPassengersTask> configProvider;

  private final Provider<PassengerMapper> personMapper;

  private final Provider<DeleteFrecuencyPassengerTask> dateFormatter;

  private final Provider<Resources> resources;

  private final Provider<AnalyticsTracker> errorHandler;

  private final Provider<LanguageProvider> threadScheduler;

  /**
   * Private, so instances come only from create.
   */
  private ObreNixPresenterFactory(Provider<AppViewInjector> passengersUseCase,
      Provider<JobInvoker> navigationRouter, Provider<EventJobExecution> analytics,
      Provider<SessionLoginCallable> sessionManager, Provider<LoadFrecuencyPassengersTask> bookingSettings,
      Provider<LoadFrecuencyPassengersTask> configProvider, Provider<PassengerMapper> personMapper,
      Provider<DeleteFrecuencyPassengerTask> dateFormatter, Provider<Resources> resources,
      Provider<AnalyticsTracker> errorHandler, Provider<LanguageProvider> threadScheduler) {
    this.passengersUseCase = passengersUseCase;
    this.navigationRouter = navigationRouter;
    this.analytics = analytics;
    this.sessionManager = sessionManager;
    this.bookingSettings = bookingSettings;
    this.configProvider = configProvider;
    this.personMapper = personMapper;
    this.dateFormatter = dateFormatter;
    this.resources = resources;
    this.errorHandler = errorHandler;
    this.threadScheduler = threadScheduler;
  }

  public static ObreNixPresenterFactory create(
      Provider<AppViewInjector> passengersUseCase, Provider<JobInvoker> navigationRouter,
      Provider<EventJobExecution> analytics, Provider<SessionLoginCallable> sessionManager,
      Provider<LoadFrecuencyPassengersTask> bookingSettings, Provider<LoadFrecuencyPassengersTask> configProvider,
      Provider<PassengerMapper> personMapper,
      Provider<DeleteFrecuencyPassengerTask> dateFormatter, Provider<Resources> resources,
      Provider<AnalyticsTracker> errorHandler, Provider<LanguageProvider> threadScheduler) {
    return new ObreNixPresenterFactory(passengersUseCase, navigationRouter, analytics, sessionManager, bookingSettings, configProvider, personMapper, dateFormatter, resources, errorHandler, threadScheduler);
  }

  public static ObreNixPresenter newPresenter(AppViewInjector passengersUseCase,
      JobInvoker navigationRouter, EventJobExecution analytics,
      SessionLoginCallable sessionManager, LoadFrecuencyPassengersTask bookingSettings,
      LoadFrecuencyPassengersTask configProvider, PassengerMapper personMapper,
      DeleteFrecuencyPassengerTask dateFormatter, Resources resources) {
    // Passes the nine values to the ObreNixPresenter constructor in the order received, with no
    // null checks.
    return new ObreNixPresenter(passengersUseCase, navigationRouter, analytics, sessionManager, bookingSettings, configProvider, personMapper, dateFormatter, resources);
  }

  @Override
  public ObreNixPresenter get() {
    // Calls every provider's get() again for each presenter, so whether two presenters share a
    // dependency depends on how each provider is scoped.
    ObreNixPresenter instance = newPresenter(passengersUseCase.get(), navigationRouter.get(), analytics.get(), sessionManager.get(), bookingSettings.get(), configProvider.get(), personMapper.get(), dateFormatter.get(), resources.get());
    // The presenter's constructor runs before these two values exist; they are set only here,
    // setAnalytics first and then setLanguage.
    PresenterInjector.setAnalytics(instance, errorHandler.get());
    PresenterInjector.setLanguage(instance, threadScheduler.get());
    return instance;
  }
}
