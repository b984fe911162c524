package com.daltetra.alsa.modules.filters.presentation.modals;

import Oe.d_2;
import Oe.g_2;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.modules.filters.presentation.FiltersPresenter;

import injection.AppViewInjector;
import datetime.DateTimeService;
import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;

/**
 * Builds TimeFilterPresenter through its constructor, then sets analytics, language and the
 * filtersPresenter field.
 */
public final class TimeFilterPresenterFactory implements d_2<TimeFilterPresenter> {
  private final g_2<AppViewInjector> baseViewProvider;

  private final g_2<DateTimeService> dateParserProvider;

  private final g_2<FiltersPresenter> filtersPresenterProvider;

  private final g_2<AnalyticsTracker> resourceProvider;

  private final g_2<LanguageProvider> formatterProvider;

  /**
   * Second FiltersPresenter source. Its value replaces the one passed to the constructor.
   */
  private final g_2<FiltersPresenter> filtersPresenterProvider2;

  private TimeFilterPresenterFactory(g_2<AppViewInjector> baseViewProvider,
      g_2<DateTimeService> dateParserProvider,
      g_2<FiltersPresenter> filtersPresenterProvider,
      g_2<AnalyticsTracker> resourceProvider,
      g_2<LanguageProvider> formatterProvider,
      g_2<FiltersPresenter> filtersPresenterProvider2) {
    this.baseViewProvider = baseViewProvider;
    this.dateParserProvider = dateParserProvider;
    this.filtersPresenterProvider = filtersPresenterProvider;
    this.resourceProvider = resourceProvider;
    this.formatterProvider = formatterProvider;
    this.filtersPresenterProvider2 = filtersPresenterProvider2;
  }

  public static TimeFilterPresenterFactory create(g_2<AppViewInjector> baseViewProvider,
      g_2<DateTimeService> dateParserProvider,
      g_2<FiltersPresenter> filtersPresenterProvider,
      g_2<AnalyticsTracker> resourceProvider,
      g_2<LanguageProvider> formatterProvider,
      g_2<FiltersPresenter> filtersPresenterProvider2) {
    return new TimeFilterPresenterFactory(baseViewProvider, dateParserProvider, filtersPresenterProvider, resourceProvider, formatterProvider, filtersPresenterProvider2);
  }

  /**
   * Runs the constructor only. Analytics, language and the second injection are not applied.
   */
  public static TimeFilterPresenter newInstance(AppViewInjector baseView,
      DateTimeService dateParser, FiltersPresenter filtersPresenter) {
    return new TimeFilterPresenter(baseView, dateParser, filtersPresenter);
  }

  @Override
  public TimeFilterPresenter get() {
    // The constructor already stores filtersPresenter. The injection below overwrites it, so
    // filtersPresenterProvider2 decides the final value.
    TimeFilterPresenter instance = newInstance(baseViewProvider.get(), dateParserProvider.get(), filtersPresenterProvider.get());
    PresenterInjector.setAnalytics(instance, resourceProvider.get());
    PresenterInjector.setLanguage(instance, formatterProvider.get());
    TimeFilterPresenterInjector.injectFiltersPresenter(instance, filtersPresenterProvider2.get());
    return instance;
  }
}
