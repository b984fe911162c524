package com.daltetra.alsa.modules.itinerary.presentation.maproute;

import jobs.JobInvoker;

import injection.AppViewInjector;

import app.language.LanguageProvider;

import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;

/**
 * Builds MapRoutePresenter from four providers. Only navigator and interactor go to the
 * constructor; analytics and language are set afterwards.
 */
public final class MapRoutePresenterFactory implements Oe.d_2<MapRoutePresenter> {
  private final Oe.g_2<AppViewInjector> navigatorProvider;

  private final Oe.g_2<JobInvoker> interactorProvider;

  private final Oe.g_2<AnalyticsTracker> trackerProvider;

  private final Oe.g_2<LanguageProvider> resourcesProvider;

  /**
   * Private, so instances come only from create.
   */
  private MapRoutePresenterFactory(Oe.g_2<AppViewInjector> navigatorProvider,
      Oe.g_2<JobInvoker> interactorProvider, Oe.g_2<AnalyticsTracker> trackerProvider,
      Oe.g_2<LanguageProvider> resourcesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MapRoutePresenter get() {
    // A new presenter is built on every get(). The constructor must not rely on analytics or
    // language, since both are set after it returns.
    MapRoutePresenter instance = newMapRoutePresenter(navigatorProvider.get(), interactorProvider.get());
    PresenterInjector.setAnalytics(instance, trackerProvider.get());
    PresenterInjector.setLanguage(instance, resourcesProvider.get());
    return instance;
  }

  public static MapRoutePresenterFactory create(Oe.g_2<AppViewInjector> navigatorProvider,
      Oe.g_2<JobInvoker> interactorProvider, Oe.g_2<AnalyticsTracker> trackerProvider,
      Oe.g_2<LanguageProvider> resourcesProvider) {
    return new MapRoutePresenterFactory(navigatorProvider, interactorProvider, trackerProvider, resourcesProvider);
  }

  /**
   * Builds a presenter without analytics or language set.
   */
  public static MapRoutePresenter newMapRoutePresenter(AppViewInjector navigator,
      JobInvoker interactor) {
    return new MapRoutePresenter(navigator, interactor);
  }
}
