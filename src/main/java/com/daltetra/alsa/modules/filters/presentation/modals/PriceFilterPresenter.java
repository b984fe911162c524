/*
 * Holds the PriceRange being edited and converts between its double prices and the seek bar's int
 * units. show must run first: it stores and rounds the range, then pushes limits, thumb values,
 * labels and count to the view. Each thumb move writes into that same PriceRange and forwards it
 * to FiltersPresenter.applyPriceFilterToPending; confirm and cancel notify the view and then hide
 * it.
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.filters.presentation.FiltersPresenter;

import timerange.model.PriceRange;

import injection.AppViewInjector;

public class PriceFilterPresenter extends BasePresenter<PriceFilterModalView> {
	/**
	 * Prices are multiplied by 100 for the seek bar and 100 is also the step, so one step is one
	 * whole price unit; e.g. 12.5 becomes 1250.
	 */
	private static int SCALE = 100;

	FiltersPresenter filtersPresenter;
	/**
	 * Null until show is called; the thumb handlers and confirmFilter dereference it.
	 */
	private PriceRange selectedFilter;
	private int totalJourneys;

	public PriceFilterPresenter(AppViewInjector navigator, FiltersPresenter filtersPresenter) {
		super(navigator);
		this.filtersPresenter = filtersPresenter;
	}

	private void notifyFilterChanged() {
		filtersPresenter.applyPriceFilterToPending(selectedFilter);
	}

	public void cancelFilter() {
		getModel().cancel();
		getModel().hide();
	}

	public void confirmFilter() {
		getModel().confirm(selectedFilter);
		getModel().hide();
	}

	@Override
	protected void onModelUpdated() {

	}

	private String formatPrice(double price) {
		return new PriceModel(price).toPriceString();
	}

	private void refreshSeekBars() {
		setRangeLimits();
		setRangeValues();
	}

	private void setRangeLimits() {
		// The int cast truncates and saturates at Integer.MAX_VALUE for very large prices; e.g.
		// originalValue 9.0 and value 46.0 give limits 900 and 4600 with step 100.
		getModel().setRangeLimits((int) (selectedFilter.getOriginalValue() * SCALE), (int) (selectedFilter.getValue() * SCALE), SCALE);
	}

	public void show(PriceRange priceRange, int totalJourneys) {
		this.selectedFilter = priceRange;
		// The caller's object is modified in place: value is rounded up and originalValue down,
		// e.g. 45.2 to 46.0 and 9.8 to 9.0.
		priceRange.setValue(Math.ceil(priceRange.getValue()));
		priceRange.setOriginalValue(Math.floor(priceRange.getOriginalValue()));
		this.totalJourneys = totalJourneys;
		refreshSeekBars();
		showSelection();
	}

	private void showMaxPrice() {
		getModel().showMaxPrice(formatPrice(Math.ceil(selectedFilter.getNewValue())));
	}

	private void showMinPrice() {
		getModel().showMinPrice(formatPrice(Math.floor(selectedFilter.getDefaultValue())));
	}

	private void showSelection() {
		getModel().showTotalJourneys(totalJourneys);
		// Labels round outward, lower bound down and upper bound up, e.g. 12.5 to 12 and 23.5 to
		// 24 before formatting.
		getModel().showPriceLabels(formatPrice(Math.floor(selectedFilter.getDefaultValue())), formatPrice(Math.ceil(selectedFilter.getNewValue())));
	}

	private void setRangeValues() {
		getModel().setRangeValues((int) (selectedFilter.getDefaultValue() * SCALE), (int) (selectedFilter.getNewValue() * SCALE));
	}

	public void onMinChanged(int newValue) {
		// Dividing as double keeps fractions: 2350 gives 23.5, not 23.
		double value = (double) newValue / SCALE;

		selectedFilter.setNewValue(value);

		showMaxPrice();
		// The shared PriceRange is forwarded on every move, so the pending filter follows the drag
		// before any confirm.
		notifyFilterChanged();
	}

	public void onMaxChanged(int newValue) {
		double value = (double) newValue / SCALE;

		selectedFilter.setDefaultValue(value);

		showMinPrice();
		notifyFilterChanged();
	}
}
