/*
 * Declares the callbacks FiltersPresenter uses to drive the filter screen. They enable and
 * describe the price and time rows, control the reset button and the toolbar count, open the two
 * modals, and close the screen with or without filters.
 */
package com.daltetra.alsa.modules.filters.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;

import java.util.Date;
import java.util.List;

import annotations.Keep;

import timerange.model.PriceRange;
import timerange.model.TimeRangeFilter;

@Keep public interface FiltersView extends BaseView {

  void hideToolbarCount();

  void enableResetButton();

  void showTimeRange(final Date departureFrom, final Date departureTo, final Date arrivalFrom, final Date arrivalTo);

  void openTimeFilter(final TimeRangeFilter timeRangeFilter, final int totalJourneys);

  void disableTimeFilter();

  void showPriceFilterDefault();

  void finishCancelled();

  void disablePriceFilter();

  void disableResetButton();

  void showTimeFilterDefault();

  void enablePriceFilter();

  /**
   * Receives the presenter's latest filtered count; FiltersActivity uses it for a plural string
   * and passes it to any open modal.
   */
  void showResultCount(final int totalJourneys);

  void openPriceFilter(final PriceRange priceRangeFilter, final int totalJourneys);

  void returnFilters(final List<Filter<JourneyModel>> filters);

  void enableTimeFilter();

  void showPriceRange(final String minPrice, final String maxPrice);

}
