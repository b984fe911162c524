/*
 * Dependency-injection factory that keeps the four providers given to create(). On each get(), it
 * builds the presenter from the AppViewInjector provider and then fills the presenter's analytics,
 * language and date fields.
 */
package com.daltetra.alsa.modules.dorrefen.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import injection.AppViewInjector;

import app.format.DateFormatter;
import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;

/**
 * Builds a fresh DorreFenPresenter on each get(), querying every provider once per call.
 */
public final class DorreFenPresenterFactory implements Factory<DorreFenPresenter> {
  /**
   * Supplies the AppViewInjector passed to the presenter constructor.
   */
  private final Provider<AppViewInjector> sessionProvider;

  /**
   * Supplies the AnalyticsTracker given to PresenterInjector.setAnalytics.
   */
  private final Provider<AnalyticsTracker> eventBusProvider;

  /**
   * Supplies the LanguageProvider given to PresenterInjector.setLanguage.
   */
  private final Provider<LanguageProvider> navigatorProvider;

  /**
   * Supplies the DateFormatter stored in the presenter's uiDate field.
   */
  private final Provider<DateFormatter> uiDateProvider;

  /**
   * Private, so instances come only from create().
   */
  private DorreFenPresenterFactory(Provider<AppViewInjector> sessionProvider,
      Provider<AnalyticsTracker> eventBusProvider, Provider<LanguageProvider> navigatorProvider,
      Provider<DateFormatter> uiDateProvider) {
    this.sessionProvider = sessionProvider;
    this.eventBusProvider = eventBusProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiDateProvider = uiDateProvider;
  }

  @Override
  public DorreFenPresenter get() {
    // Analytics and language are set through PresenterInjector, and uiDate through
    // DorreFenPresenterInjector. All three are set before the presenter is returned.
    DorreFenPresenter instance = newInstance(sessionProvider.get());
    PresenterInjector.setAnalytics(instance, eventBusProvider.get());
    PresenterInjector.setLanguage(instance, navigatorProvider.get());
    DorreFenPresenterInjector.injectUiDate(instance, uiDateProvider.get());
    return instance;
  }

  /**
   * No provider is queried here. Values are fetched only in get().
   */
  public static DorreFenPresenterFactory create(Provider<AppViewInjector> sessionProvider,
      Provider<AnalyticsTracker> eventBusProvider, Provider<LanguageProvider> navigatorProvider,
      Provider<DateFormatter> uiDateProvider) {
    return new DorreFenPresenterFactory(sessionProvider, eventBusProvider, navigatorProvider, uiDateProvider);
  }

  /**
   * Applies none of the three setters, so the returned presenter's uiDate stays null until it is
   * injected.
   */
  public static DorreFenPresenter newInstance(AppViewInjector session) {
    return new DorreFenPresenter(session);
  }
}
