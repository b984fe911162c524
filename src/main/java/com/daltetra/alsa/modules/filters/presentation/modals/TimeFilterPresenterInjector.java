/*
 * Overwrites a TimeFilterPresenter's filtersPresenter field after construction, as the last step
 * of TimeFilterPresenterFactory.get().
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import com.daltetra.alsa.modules.filters.presentation.FiltersPresenter;

public final class TimeFilterPresenterInjector {
  public static void injectFiltersPresenter(TimeFilterPresenter instance,
      FiltersPresenter filtersPresenter) {
    instance.filtersPresenter = filtersPresenter;
  }
}
