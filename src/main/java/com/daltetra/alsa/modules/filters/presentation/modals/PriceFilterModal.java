/*
 * Two-button dialog for the price filter: a range seek bar, minimum and maximum price labels and a
 * journey count. It registers itself as PriceFilterPresenter's view, sends thumb moves and button
 * presses to that presenter, and the presenter calls back the PriceFilterModalView methods to
 * update the widgets. Confirm and cancel end by calling the PriceFilterModalListener set through
 * setListener.
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal;
import com.daltetra.alsa.app.presentation.widgets.seekbar.RangeSeekBarControls;
import com.daltetra.alsa.modules.filters.presentation.FiltersPresenter;

import timerange.model.PriceRange;

/**
 * hide from PriceFilterModalView is not declared here, so this class relies on TwoButtonsModal or
 * one of its ancestors to provide it.
 */
public class PriceFilterModal extends TwoButtonsModal implements PriceFilterModalView {
	FiltersPresenter filtersPresenter;
	PriceFilterPresenter presenter;
	/**
	 * Must be set through setListener before either button is pressed; cancel and confirm call it
	 * without a null check.
	 */
	private PriceFilterModalListener listener;
	public interface PriceFilterModalListener {
		void onConfirm(PriceRange priceRange);
		void onCancel();
	}

	@BindView(R.id.rangePrice) RangeSeekBarControls rangePrice;
	@BindView(R.id.labelTotalJourneys) TextView labelTotalJourneys;
	@BindView(R.id.labelMinPrice) TextView labelMinPrice;
	@BindView(R.id.labelMaxPrice) TextView labelMaxPrice;

	public PriceFilterModal(Context context, PriceFilterPresenter presenter) {
		super(context);
		this.presenter = presenter;
		// initialize dereferences presenter and rangePrice, so presenter is assigned first and the
		// bound views must already exist when the base constructor returns.
		initialize();
	}

	private void initialize() {
		// Hands this modal to the presenter as its PriceFilterModalView before any seek-bar
		// callback is registered.
		presenter.updateModel(this);
		this.createRangeListener();
	}

	private void createRangeListener() {

        rangePrice.setOnValueChangeListener(new RangeSeekBarControls.ValueChangeListener() {
            @Override
            public void onMinValueChanged(int newValue) {
                // The min thumb goes to onMaxChanged, which stores the value divided by 100 as the
                // range's default value and refreshes the minimum price label; e.g. 1250 becomes
                // 12.5 and the label shows 12.
                presenter.onMaxChanged(newValue);
            }

            @Override
            public void onMaxValueChanged(int newValue) {
                // The max thumb goes to onMinChanged, which stores the value as the range's new
                // value and refreshes the maximum price label rounded up.
                presenter.onMinChanged(newValue);
            }
        });
	}

	@Override
	protected int getLayoutResId() {
		return 2131558907;
	}

	@Override
	protected void onPositiveAction() {
        // The presenter passes its current PriceRange back through confirm, which reaches the
        // listener, and then hides the dialog.
        presenter.confirmFilter();
	}

	@Override
	protected void onNegativeAction() {
        // The presenter calls cancel, which reaches the listener's onCancel, and then hides the
        // dialog.
        presenter.cancelFilter();
	}

	@Override
	public void cancel() {
		listener.onCancel();
	}

	@Override
	public void showMinPrice(String price) {
		labelMinPrice.setText(price);
	}

	@Override
	public void setRangeLimits(int minPossible, int maxPossible, int step) {
        // Arguments are seek-bar units from the presenter: possible limits, and step as the
        // distance between allowed positions.
        rangePrice.setMaxPossible(maxPossible);
        rangePrice.setMinPossible(minPossible);
        rangePrice.setStep(step);
	}

	@Override
	public void showPriceLabels(String minPrice, String maxPrice) {
        labelMinPrice.setText(minPrice);
        labelMaxPrice.setText(maxPrice);
	}

	public void applyPriceFilter(PriceRange priceRange, int totalJourneys) {
        // Entry point for showing a filter: the presenter rounds the range, configures the seek
        // bar and fills the labels and count through this view.
        presenter.show(priceRange, totalJourneys);
	}

	@Override
	public void showTotalJourneys(int totalJourneys) {
		// getQuantityString uses totalJourneys both to pick the plural form and as the format
		// argument, so 1 and 5 can select different strings.
		labelTotalJourneys.setText(context.getResources().getQuantityString(2131820547, totalJourneys, totalJourneys));
	}

	public void setListener(PriceFilterModalListener listener) {
		this.listener = listener;
	}

	@Override
	public void confirm(PriceRange priceRange) {
		// Receives the presenter's own PriceRange object, not a copy.
		listener.onConfirm(priceRange);
	}

	@Override
	public void setRangeValues(int min, int max) {
		// Values are in the same units as setRangeLimits, the price multiplied by 100.
		this.rangePrice.setMinValue(min);
        this.rangePrice.setMaxValue(max);
	}

	@Override
	public void showMaxPrice(String maxPrice) {
		this.labelMaxPrice.setText(maxPrice);
	}
}
