/*
 * TimeFilterModalView whose methods all have empty bodies: labels, ranges and counts are
 * discarded, and confirm and cancel reach no listener, so a presenter can run its full flow with
 * no dialog present.
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import timerange.model.TimeRangeFilter;

import java.util.Date;

import annotations.Injectable;

@Injectable
public class NullTimeFilterModalView implements TimeFilterModalView {
    @Override
	public void cancel() {
	}

    @Override
	public void showDateRanges(Date minDeparture, Date maxDeparture, Date minArrival, Date maxArrival) {
	}

    /**
     * The filter is dropped; no caller learns of the confirmation through this view.
     */
    @Override
	public void confirm(TimeRangeFilter timeRangeFilter) {
	}

    @Override
	public void hide() {
	}

    @Override
	public void showTotalJourneys(int totalJourneys) {
	}

    @Override
	public void showMinArrival(Date date) {
	}

    @Override
	public void showMaxArrival(Date date) {
	}

    @Override
	public void showMaxDeparture(Date date) {
	}

    @Override
	public void showMinDeparture(Date date) {
	}

    @Override
	public void setArrivalRange(int min, int max, int step) {
	}

    @Override
	public void setRangeBounds(int departureMin, int departureMax, int arrivalMin, int arrivalMax) {
	}

    @Override
	public void setDepartureRange(int min, int max, int step) {
	}

}
