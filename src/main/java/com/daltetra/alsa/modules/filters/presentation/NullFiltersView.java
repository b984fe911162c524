/*
 * FiltersView in which every method has an empty body, so a presenter can drive it and nothing is
 * shown, closed or returned. Calls on it have no effect and it holds no state.
 */
package com.daltetra.alsa.modules.filters.presentation;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;

import annotations.Injectable;

import timerange.model.PriceRange;
import timerange.model.TimeRangeFilter;

import java.util.Date;
import java.util.List;

@Injectable
public class NullFiltersView implements FiltersView {
    @Override
	public void showLoader() {
	}

    @Override
	public void hideToolbarCount() {
	}

    @Override
	public void enableResetButton() {
	}

    /**
     * The four dates are ignored, so null arguments cause no failure here.
     */
    @Override
	public void showTimeRange(Date minTimeDeparture, Date maxTimeDeparture, Date minTimeArrival, Date maxTimeArrival) {
	}

    @Override
	public void openTimeFilter(TimeRangeFilter timeRangeFilter, int totalJourneys) {
	}

    @Override
	public void disableTimeFilter() {
	}

    @Override
	public void showPriceFilterDefault() {
	}

    @Override
	public void finishCancelled() {
	}

    @Override
	public void disablePriceFilter() {
	}

    @Override
	public void disableResetButton() {
	}

    @Override
	public void hideLoader() {
	}

    @Override
	public void showTimeFilterDefault() {
	}

    @Override
	public void enablePriceFilter() {
	}

    @Override
	public void showResultCount(int filterResultCount) {
	}

    @Override
	public void openPriceFilter(PriceRange priceRange, int totalJourneys) {
	}

    /**
     * The filter list is dropped; nothing receives it through this view.
     */
    @Override
	public void returnFilters(List<Filter<JourneyModel>> filters) {
	}

    @Override
	public void showErrorMessage() {
	}

    @Override
	public void enableTimeFilter() {
	}

    @Override
	public void showPriceRange(String lowPrice, String highPrice) {
	}

}
