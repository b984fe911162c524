/*
 * Builds ItineraryPresenter instances from seven providers. get() asks each provider for one
 * value, builds a new presenter through newInstance with the five constructor dependencies, then
 * sets analytics and language on it through PresenterInjector, so every call returns a separate,
 * fully set-up presenter.
 */
package com.daltetra.alsa.modules.itinerary.presentation.routelist;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import journey.JourneyStorage;
import mapper.RouteMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.language.LanguageProvider;
import com.daltetra.alsa.app.presentation.PresenterInjector;
import app.tracking.AnalyticsTracker;

public final class ItineraryPresenter_Factory implements Factory<ItineraryPresenter> {
  private final Provider<AppViewInjector> viewDepsProvider;

  private final Provider<JobInvoker> storeProvider;

  private final Provider<EventJobExecution> repositoryProvider;

  private final Provider<JourneyStorage> journeyStorageProvider;

  private final Provider<RouteMapper> mapperProvider;

  /**
   * Supplies the AnalyticsTracker passed to setAnalytics in get().
   */
  private final Provider<AnalyticsTracker> navigatorProvider;

  /**
   * Supplies the LanguageProvider passed to setLanguage in get().
   */
  private final Provider<LanguageProvider> trackerProvider;

  /**
   * Private; instances are made through create.
   */
  private ItineraryPresenter_Factory(Provider<AppViewInjector> viewDepsProvider,
      Provider<JobInvoker> storeProvider, Provider<EventJobExecution> repositoryProvider,
      Provider<JourneyStorage> journeyStorageProvider, Provider<RouteMapper> mapperProvider,
      Provider<AnalyticsTracker> navigatorProvider, Provider<LanguageProvider> trackerProvider) {
    this.viewDepsProvider = viewDepsProvider;
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
    this.journeyStorageProvider = journeyStorageProvider;
    this.mapperProvider = mapperProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  public static ItineraryPresenter_Factory create(Provider<AppViewInjector> viewDepsProvider,
      Provider<JobInvoker> storeProvider, Provider<EventJobExecution> repositoryProvider,
      Provider<JourneyStorage> journeyStorageProvider, Provider<RouteMapper> mapperProvider,
      Provider<AnalyticsTracker> navigatorProvider, Provider<LanguageProvider> trackerProvider) {
    return new ItineraryPresenter_Factory(viewDepsProvider, storeProvider,
        repositoryProvider, journeyStorageProvider, mapperProvider, navigatorProvider, trackerProvider);
  }

  /**
   * Only runs the constructor, which also subscribes the presenter's job pipeline; analytics and
   * language are not set here, so a caller that uses this alone gets a presenter without them.
   */
  public static ItineraryPresenter newInstance(AppViewInjector viewDeps,
      JobInvoker itineraryStore, EventJobExecution repository, JourneyStorage journeyStorage,
      RouteMapper mapper) {
    return new ItineraryPresenter(viewDeps, itineraryStore, repository, journeyStorage, mapper);
  }

  @Override
  public ItineraryPresenter get() {
    // The storeProvider value becomes the presenter's itineraryStore, the JobInvoker its pipeline
    // runs with.
    ItineraryPresenter instance = newInstance(viewDepsProvider.get(),
        storeProvider.get(), repositoryProvider.get(), journeyStorageProvider.get(), mapperProvider.get());
    // Runs after construction, so analytics and language are not yet set while the constructor
    // runs.
    PresenterInjector.setAnalytics(instance, navigatorProvider.get());
    PresenterInjector.setLanguage(instance, trackerProvider.get());
    return instance;
  }
}
