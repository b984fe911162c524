/*
 * Assigns a FiltersPresenter to a PriceFilterPresenter's non-private field as the last step of
 * PriceFilterPresenterFactory.get().
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import com.daltetra.alsa.modules.filters.presentation.FiltersPresenter;

public final class PriceFilterPresenterInjector {
  public static void injectFiltersPresenter(PriceFilterPresenter instance,
      FiltersPresenter filtersPresenter) {
    instance.filtersPresenter = filtersPresenter;
  }
}
