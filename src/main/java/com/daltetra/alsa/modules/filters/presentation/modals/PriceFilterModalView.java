/*
 * Display operations PriceFilterPresenter calls on its view. Int arguments are seek-bar units,
 * prices multiplied by 100 by the presenter, while String arguments are prices already formatted
 * for display.
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import timerange.model.PriceRange;

import annotations.Keep;

@Keep
public interface PriceFilterModalView {
	void showPriceLabels(String minPrice, String maxPrice);
	void showMinPrice(String minPrice);
	void showTotalJourneys(int journeysCount);
	void setRangeLimits(int priceMin, int priceMax, int step);
	void setRangeValues(int priceMin, int priceMax);
	void cancel();
	void showMaxPrice(String maxPrice);
	void confirm(PriceRange priceRange);
	void hide();
}
