package com.daltetra.alsa.modules.filters.presentation.modals;

import Oe.d_2;
import Oe.g_2;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.modules.filters.presentation.FiltersPresenter;

import injection.AppViewInjector;
import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;

/**
 * Builds PriceFilterPresenter through its constructor, then sets analytics, language and the
 * filtersPresenter field.
 */
public final class PriceFilterPresenterFactory implements d_2<PriceFilterPresenter> {
  private final g_2<AppViewInjector> baseViewProvider;

  private final g_2<FiltersPresenter> filtersPresenterProvider;

  private final g_2<AnalyticsTracker> resourceProvider;

  private final g_2<LanguageProvider> formatterProvider;

  /**
   * A second FiltersPresenter source, used only for the field set after construction.
   */
  private final g_2<FiltersPresenter> filtersPresenterProvider2;

  private PriceFilterPresenterFactory(g_2<AppViewInjector> baseViewProvider,
      g_2<FiltersPresenter> filtersPresenterProvider,
      g_2<AnalyticsTracker> resourceProvider,
      g_2<LanguageProvider> formatterProvider,
      g_2<FiltersPresenter> filtersPresenterProvider2) {
    this.baseViewProvider = baseViewProvider;
    this.filtersPresenterProvider = filtersPresenterProvider;
    this.resourceProvider = resourceProvider;
    this.formatterProvider = formatterProvider;
    this.filtersPresenterProvider2 = filtersPresenterProvider2;
  }

  /**
   * get() builds a new presenter on every call. The factory keeps no instance.
   */
  public static PriceFilterPresenterFactory create(
      g_2<AppViewInjector> baseViewProvider,
      g_2<FiltersPresenter> filtersPresenterProvider,
      g_2<AnalyticsTracker> resourceProvider,
      g_2<LanguageProvider> formatterProvider,
      g_2<FiltersPresenter> filtersPresenterProvider2) {
    return new PriceFilterPresenterFactory(baseViewProvider, filtersPresenterProvider, resourceProvider, formatterProvider, filtersPresenterProvider2);
  }

  /**
   * Runs the constructor only; analytics, language and the injected field are left to the caller.
   */
  public static PriceFilterPresenter newInstance(AppViewInjector baseView,
      FiltersPresenter filtersPresenter) {
    return new PriceFilterPresenter(baseView, filtersPresenter);
  }

  @Override
  public PriceFilterPresenter get() {
    // The setters below need an existing instance. The injector then assigns filtersPresenter from
    // the second source.
    PriceFilterPresenter instance = newInstance(baseViewProvider.get(), filtersPresenterProvider.get());
    PresenterInjector.setAnalytics(instance, resourceProvider.get());
    PresenterInjector.setLanguage(instance, formatterProvider.get());
    PriceFilterPresenterInjector.injectFiltersPresenter(instance, filtersPresenterProvider2.get());
    return instance;
  }
}
