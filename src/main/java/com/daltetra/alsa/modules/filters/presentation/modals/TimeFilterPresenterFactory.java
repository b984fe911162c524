/*
 * Builds TimeFilterPresenter instances for Dagger from six providers. get() fetches a view
 * injector, a DateTimeService and a FiltersPresenter for the constructor. It then sets analytics
 * and language through PresenterInjector, and lastly reassigns the filtersPresenter field through
 * TimeFilterPresenterInjector. Each get() call asks every provider for a value once.
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.modules.filters.presentation.FiltersPresenter;

import injection.AppViewInjector;
import datetime.DateTimeService;
import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;

public final class TimeFilterPresenterFactory implements Factory<TimeFilterPresenter> {
  private final Provider<AppViewInjector> baseViewProvider;

  private final Provider<DateTimeService> dateParserProvider;

  private final Provider<FiltersPresenter> filtersPresenterProvider;

  private final Provider<AnalyticsTracker> resourceProvider;

  private final Provider<LanguageProvider> formatterProvider;

  /**
   * Its value overwrites the FiltersPresenter the constructor stored, since the field is written
   * again after construction.
   */
  private final Provider<FiltersPresenter> filtersPresenterProvider2;

  private TimeFilterPresenterFactory(Provider<AppViewInjector> baseViewProvider,
      Provider<DateTimeService> dateParserProvider,
      Provider<FiltersPresenter> filtersPresenterProvider,
      Provider<AnalyticsTracker> resourceProvider,
      Provider<LanguageProvider> formatterProvider,
      Provider<FiltersPresenter> filtersPresenterProvider2) {
    this.baseViewProvider = baseViewProvider;
    this.dateParserProvider = dateParserProvider;
    this.filtersPresenterProvider = filtersPresenterProvider;
    this.resourceProvider = resourceProvider;
    this.formatterProvider = formatterProvider;
    this.filtersPresenterProvider2 = filtersPresenterProvider2;
  }

  public static TimeFilterPresenterFactory create(Provider<AppViewInjector> baseViewProvider,
      Provider<DateTimeService> dateParserProvider,
      Provider<FiltersPresenter> filtersPresenterProvider,
      Provider<AnalyticsTracker> resourceProvider,
      Provider<LanguageProvider> formatterProvider,
      Provider<FiltersPresenter> filtersPresenterProvider2) {
    return new TimeFilterPresenterFactory(baseViewProvider, dateParserProvider, filtersPresenterProvider, resourceProvider, formatterProvider, filtersPresenterProvider2);
  }

  /**
   * Runs only the constructor; analytics, language and the second FiltersPresenter are not applied
   * here.
   */
  public static TimeFilterPresenter newInstance(AppViewInjector baseView,
      DateTimeService dateParser, FiltersPresenter filtersPresenter) {
    return new TimeFilterPresenter(baseView, dateParser, filtersPresenter);
  }

  @Override
  public TimeFilterPresenter get() {
    // Constructor arguments are fetched left to right: view injector, date service, then the first
    // FiltersPresenter.
    TimeFilterPresenter instance = newInstance(baseViewProvider.get(), dateParserProvider.get(), filtersPresenterProvider.get());
    PresenterInjector.setAnalytics(instance, resourceProvider.get());
    PresenterInjector.setLanguage(instance, formatterProvider.get());
    // Written last, so after get() returns the presenter's filtersPresenter field holds this
    // provider's value, not the one given to the constructor.
    TimeFilterPresenterInjector.injectFiltersPresenter(instance, filtersPresenterProvider2.get());
    return instance;
  }
}
