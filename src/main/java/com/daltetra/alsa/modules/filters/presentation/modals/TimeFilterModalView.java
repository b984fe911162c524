/*
 * Display operations a TimeFilterPresenter calls on its view: Date arguments become formatted time
 * labels, int arguments are seek-bar limits, steps and thumb positions, and confirm and cancel
 * close the flow through the modal's listener.
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import timerange.model.TimeRangeFilter;

import java.util.Date;

import annotations.Keep;

@Keep
public interface TimeFilterModalView {
	void showDateRanges(Date minDeparture, Date maxDeparture, Date minArrival, Date maxArrival);
	void showTotalJourneys(int journeysCount);
	void cancel();
	void hide();
	void confirm(TimeRangeFilter timeRangeFiler);
	void showMinArrival(Date date);
	void showMaxArrival(Date date);
	void showMaxDeparture(Date date);
	void showMinDeparture(Date date);
	void setArrivalRange(int min, int max, int step);
	void setRangeBounds(int departureMin, int departureMax, int arrivalMin, int arrivalMax);
    void setDepartureRange(int min, int max, int step);
}
