/*
 * Static setters that write collaborators into FiltersActivity's fields: the presenter, both
 * filter modals, the toolbar and the date formatter. Each method assigns one field directly, so
 * those fields must stay visible to this package, and nothing checks the argument for null or
 * stops a later call from replacing an earlier value.
 */
package com.daltetra.alsa.modules.filters.presentation;

import com.daltetra.alsa.modules.filters.presentation.modals.PriceFilterModal;
import com.daltetra.alsa.modules.filters.presentation.modals.TimeFilterModal;

import app.format.DateFormatter;

import app.presentation.toolbar.FiltersToolbar;

public final class FiltersActivityInjector {
  public static void injectPresenter(FiltersActivity instance, FiltersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPriceFilterModal(FiltersActivity instance,
      PriceFilterModal priceFilterModal) {
    instance.priceFilterModal = priceFilterModal;
  }

  public static void injectTimeFilterModal(FiltersActivity instance,
      TimeFilterModal timeFilterModal) {
    instance.timeFilterModal = timeFilterModal;
  }

  public static void injectToolbar(FiltersActivity instance, FiltersToolbar toolbar) {
    instance.toolbar = toolbar;
  }

  public static void injectUiDate(FiltersActivity instance, DateFormatter uiDate) {
    instance.uiDate = uiDate;
  }
}
