/*
 * Builds PriceFilterPresenter instances for Dagger from five providers. get() constructs the
 * presenter with a view injector and a FiltersPresenter. It then sets analytics and language
 * through PresenterInjector, and finally assigns the filtersPresenter field through
 * PriceFilterPresenterInjector. The providers are stored once at creation, and each get() call
 * asks every one of them for a value again.
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.modules.filters.presentation.FiltersPresenter;

import injection.AppViewInjector;
import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;

public final class PriceFilterPresenterFactory implements Factory<PriceFilterPresenter> {
  private final Provider<AppViewInjector> baseViewProvider;

  private final Provider<FiltersPresenter> filtersPresenterProvider;

  private final Provider<AnalyticsTracker> resourceProvider;

  private final Provider<LanguageProvider> formatterProvider;

  /**
   * A second FiltersPresenter source, read after construction; its value is written to the
   * presenter's filtersPresenter field once the constructor has run.
   */
  private final Provider<FiltersPresenter> filtersPresenterProvider2;

  private PriceFilterPresenterFactory(Provider<AppViewInjector> baseViewProvider,
      Provider<FiltersPresenter> filtersPresenterProvider,
      Provider<AnalyticsTracker> resourceProvider,
      Provider<LanguageProvider> formatterProvider,
      Provider<FiltersPresenter> filtersPresenterProvider2) {
    this.baseViewProvider = baseViewProvider;
    this.filtersPresenterProvider = filtersPresenterProvider;
    this.resourceProvider = resourceProvider;
    this.formatterProvider = formatterProvider;
    this.filtersPresenterProvider2 = filtersPresenterProvider2;
  }

  public static PriceFilterPresenterFactory create(
      Provider<AppViewInjector> baseViewProvider,
      Provider<FiltersPresenter> filtersPresenterProvider,
      Provider<AnalyticsTracker> resourceProvider,
      Provider<LanguageProvider> formatterProvider,
      Provider<FiltersPresenter> filtersPresenterProvider2) {
    return new PriceFilterPresenterFactory(baseViewProvider, filtersPresenterProvider, resourceProvider, formatterProvider, filtersPresenterProvider2);
  }

  /**
   * Plain constructor call with no member injection, so a presenter made here lacks the analytics,
   * language and field values that get() adds.
   */
  public static PriceFilterPresenter newInstance(AppViewInjector baseView,
      FiltersPresenter filtersPresenter) {
    return new PriceFilterPresenter(baseView, filtersPresenter);
  }

  @Override
  public PriceFilterPresenter get() {
    PriceFilterPresenter instance = newInstance(baseViewProvider.get(), filtersPresenterProvider.get());
    PresenterInjector.setAnalytics(instance, resourceProvider.get());
    PresenterInjector.setLanguage(instance, formatterProvider.get());
    // Runs last, so this value is the one the field holds when get() returns.
    PriceFilterPresenterInjector.injectFiltersPresenter(instance, filtersPresenterProvider2.get());
    return instance;
  }
}
