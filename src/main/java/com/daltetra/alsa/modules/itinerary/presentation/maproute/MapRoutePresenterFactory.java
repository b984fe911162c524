/*
 * Builds MapRoutePresenter instances for dependency injection. get passes the navigator and job
 * invoker to the constructor. It then sets the analytics tracker and the language provider through
 * PresenterInjector before returning the presenter. Each provider is queried on every get, so each
 * call yields a separately built presenter.
 */
package com.daltetra.alsa.modules.itinerary.presentation.maproute;

import dagger.internal.Factory;
import javax.inject.Provider;
import jobs.JobInvoker;

import injection.AppViewInjector;

import app.language.LanguageProvider;

import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;

public final class MapRoutePresenterFactory implements Factory<MapRoutePresenter> {
  private final Provider<AppViewInjector> navigatorProvider;

  private final Provider<JobInvoker> interactorProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<LanguageProvider> resourcesProvider;

  private MapRoutePresenterFactory(Provider<AppViewInjector> navigatorProvider,
      Provider<JobInvoker> interactorProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<LanguageProvider> resourcesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MapRoutePresenter get() {
    // Analytics and language are set only after construction, so the constructor itself cannot use
    // them.
    MapRoutePresenter instance = newMapRoutePresenter(navigatorProvider.get(), interactorProvider.get());
    PresenterInjector.setAnalytics(instance, trackerProvider.get());
    PresenterInjector.setLanguage(instance, resourcesProvider.get());
    return instance;
  }

  /**
   * The only way to obtain a factory, because the constructor is private.
   */
  public static MapRoutePresenterFactory create(Provider<AppViewInjector> navigatorProvider,
      Provider<JobInvoker> interactorProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<LanguageProvider> resourcesProvider) {
    return new MapRoutePresenterFactory(navigatorProvider, interactorProvider, trackerProvider, resourcesProvider);
  }

  /**
   * Builds a presenter without the analytics and language setup that get performs.
   */
  public static MapRoutePresenter newMapRoutePresenter(AppViewInjector navigator,
      JobInvoker interactor) {
    return new MapRoutePresenter(navigator, interactor);
  }
}
