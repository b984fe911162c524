/*
 * Two-button dialog for time filtering with one range seek bar for departure and one for arrival,
 * each with min and max time labels, plus a journey count. It registers itself as
 * TimeFilterPresenter's view, routes thumb moves and button presses to that presenter, and the
 * presenter calls the TimeFilterModalView methods back to set ranges, thumb positions and labels.
 * Times are formatted through the injected DateFormatter, and confirm and cancel end at the
 * TimeFilterModalListener set through setListener.
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal;
import com.daltetra.alsa.app.presentation.widgets.seekbar.RangeSeekBarControls;

import timerange.model.TimeRangeFilter;

import app.format.DateFormatter;

import java.util.Date;

public class TimeFilterModal extends TwoButtonsModal implements TimeFilterModalView {
	TimeFilterPresenter presenter;
	DateFormatter uiDate;
	/**
	 * Must be set through setListener before a button is pressed; cancel and confirm call it
	 * without a null check.
	 */
	private TimeFilterModalListener listener;

	@BindView(R.id.labelMinTimeDeparture) TextView labelMinTimeDeparture;
	@BindView(R.id.labelMaxTimeDeparture) TextView labelMaxTimeDeparture;

	public interface TimeFilterModalListener {
		void onConfirm(TimeRangeFilter timeRangeFilter);
		void onCancel();
	}

	@BindView(R.id.rangeTimeDeparture) RangeSeekBarControls rangeTimeDeparture;
	@BindView(R.id.labelTotalJourneys) TextView labelTotalJourneys;

	@BindView(R.id.labelMinTimeArrival) TextView labelMinTimeArrival;
	@BindView(R.id.labelMaxTimeArrival) TextView labelMaxTimeArrival;
	@BindView(R.id.rangeTimeArrival) RangeSeekBarControls rangeTimeArrival;

	public TimeFilterModal(Context context, TimeFilterPresenter presenter, DateFormatter uiDate) {
		super(context);
		this.presenter = presenter;
		this.uiDate = uiDate;
		// presenter and uiDate are assigned before initialize, which uses the presenter and binds
		// listeners to the seek bars, so the bound views must exist once the base constructor
		// returns.
		initialize();
	}

    /**
     * bindRangeListeners attaches this listener to rangeTimeArrival; its callbacks call the
     * presenter's departure handlers.
     */
    private RangeSeekBarControls.ValueChangeListener createArrivalListener() {
        return new RangeSeekBarControls.ValueChangeListener() {
            @Override
            public void onMinValueChanged(int newValue) {
                // The min thumb goes to onDepartureMaxChanged.
                presenter.onDepartureMaxChanged(newValue);
            }

            @Override
            public void onMaxValueChanged(int newValue) {
                // The max thumb goes to onDepartureMinChanged.
                presenter.onDepartureMinChanged(newValue);
            }
        };
    }

    /**
     * bindRangeListeners attaches this listener to rangeTimeDeparture; its callbacks call the
     * presenter's arrival handlers, min to min and max to max.
     */
    private RangeSeekBarControls.ValueChangeListener createDepartureListener() {
        return new RangeSeekBarControls.ValueChangeListener() {
            @Override
            public void onMinValueChanged(int newValue) {
                presenter.onArrivalMinChanged(newValue);
            }

            @Override
            public void onMaxValueChanged(int newValue) {
                presenter.onArrivalMaxChanged(newValue);
            }
        };
    }

    private void initialize() {
		// Hands this modal to the presenter as its TimeFilterModalView before any seek-bar
		// listener exists.
		presenter.updateModel(this);
		this.bindRangeListeners();
	}

    private void bindRangeListeners() {
        rangeTimeDeparture.setOnValueChangeListener(createDepartureListener());
        rangeTimeArrival.setOnValueChangeListener(createArrivalListener());
    }

    public void applyTimeFilter(TimeRangeFilter timeRangeFilter, int totalJourneys) {
        // Entry point for showing a filter; everything shown afterwards arrives through the view
        // methods below.
        presenter.setup(timeRangeFilter, totalJourneys);
    }

	@Override
	protected int getLayoutResId() {
		return 2131558916;
	}

	@Override
	protected void onPositiveAction() {
        // What reaches the listener after accept is decided by the presenter through confirm.
        presenter.onAccept();
	}

	@Override
	protected void onNegativeAction() {
        presenter.onCancel();
	}

	@Override
	public void cancel() {
		// Called back by the presenter; forwards to the listener set through setListener.
		listener.onCancel();

	}

	@Override
	public void showDateRanges(Date minDeparture, Date maxDeparture, Date minArrival, Date maxArrival) {
		// Departure labels are written before arrival labels; both go through setDateLabel and so
		// through uiDate.
		showDepartureRange(minDeparture, maxDeparture);
		showArrivalRange(minArrival, maxArrival);
	}

	private void showArrivalRange(Date minArrival, Date maxArrival) {
		setDateLabel(labelMinTimeArrival, minArrival);
		setDateLabel(labelMaxTimeArrival, maxArrival);
	}

	private void showDepartureRange(Date minDeparture, Date maxDeparture) {
		setDateLabel(labelMinTimeDeparture, minDeparture);
		setDateLabel(labelMaxTimeDeparture, maxDeparture);
	}

	@Override
	public void confirm(TimeRangeFilter timeRangeFilter) {
		// Passes the presenter's TimeRangeFilter reference straight to the listener.
		listener.onConfirm(timeRangeFilter);

	}

	@Override
	public void showTotalJourneys(int totalJourneys) {
		// The count picks the plural form and is also the format argument.
		labelTotalJourneys.setText(context.getResources().getQuantityString(2131820547, totalJourneys, totalJourneys));
	}

	@Override
	public void showMinArrival(Date date) {
		setDateLabel(labelMinTimeArrival, date);
	}



	@Override
	public void showMaxArrival(Date date) {
		setDateLabel(labelMaxTimeArrival, date);
	}

	public void setListener(TimeFilterModalListener listener) {
		this.listener = listener;
	}

	@Override
	public void showMaxDeparture(Date date) {
		setDateLabel(labelMaxTimeDeparture, date);
	}

	private void setDateLabel(TextView textView, Date maxDate) {
		// uiDate.formatTime decides how each Date appears; the parameter name aside, it serves
		// minimum and maximum labels alike.
		textView.setText(uiDate.formatTime(maxDate));
	}

	@Override
	public void showMinDeparture(Date date) {
		setDateLabel(labelMinTimeDeparture, date);

	}

	@Override
	public void setArrivalRange(int min, int max, int step) {
        // Sets the possible limits and step of the arrival bar, not its thumb positions.
        configureRange(rangeTimeArrival, min, max, step);
	}

    /**
     * Sets min before max and then step, so the bar has both limits before the step is applied.
     */
    private void configureRange(RangeSeekBarControls rangeSeekBarControls, int min, int max, int step) {
        rangeSeekBarControls.setMinPossible(min);
        rangeSeekBarControls.setMaxPossible(max);
        rangeSeekBarControls.setStep(step);
    }

	@Override
	public void setRangeBounds(int departureMin, int departureMax, int arrivalMin, int arrivalMax) {
		// Despite the name, this moves the thumbs of both bars; possible limits come from
		// setDepartureRange and setArrivalRange.
		setBoundValues(rangeTimeDeparture, departureMin, departureMax);
		setBoundValues(rangeTimeArrival, arrivalMin, arrivalMax);
	}

    private void setBoundValues(RangeSeekBarControls rangeSeekBarControls, int minDeparture, int maxDeparture) {
        // The parameter names say departure, but this helper is used for both bars.
        rangeSeekBarControls.setMinValue(minDeparture);
        rangeSeekBarControls.setMaxValue(maxDeparture);
    }

	@Override
	public void setDepartureRange(int min, int max, int step) {
        // Sets the possible limits and step of the departure bar.
        configureRange(rangeTimeDeparture, min, max, step);
	}
}
