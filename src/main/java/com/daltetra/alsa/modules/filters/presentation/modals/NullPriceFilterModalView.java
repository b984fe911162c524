/*
 * PriceFilterModalView whose methods all have empty bodies, so PriceFilterPresenter can run show,
 * confirm and cancel against it without any screen; confirm and cancel reach no listener and hide
 * closes nothing.
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import timerange.model.PriceRange;

import annotations.Injectable;

@Injectable
public class NullPriceFilterModalView implements PriceFilterModalView {
    @Override
	public void cancel() {
	}

    @Override
	public void showMinPrice(String price) {
	}

    @Override
	public void setRangeLimits(int minPossible, int maxPossible, int step) {
	}

    @Override
	public void hide() {
	}

    @Override
	public void showPriceLabels(String minPrice, String maxPrice) {
	}

    @Override
	public void showTotalJourneys(int totalJourneys) {
	}

    /**
     * The PriceRange is neither stored nor passed on.
     */
    @Override
	public void confirm(PriceRange priceRange) {
	}

    @Override
	public void setRangeValues(int min, int max) {
	}

    @Override
	public void showMaxPrice(String price) {
	}

}
