/*
 * Drives the time filter modal by keeping a TimeRangeFilter, writing seek bar positions into it
 * and pushing the same filter object to FiltersPresenter after every change. setup must run before
 * any handler, because the handlers and label helpers read the filter field, which is null until
 * then. Times are milliseconds within a day, turned into Date values through DateTimeService for
 * display.
 */
package com.daltetra.alsa.modules.filters.presentation.modals;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.filters.presentation.FiltersPresenter;

import java.util.Date;

import injection.AppViewInjector;
import datetime.DateTimeService;
import timerange.model.TimeRangeFilter;

public class TimeFilterPresenter extends BasePresenter<TimeFilterModalView> {

    private final DateTimeService dateParser;
    FiltersPresenter filtersPresenter;
    private TimeRangeFilter filter;
    /**
     * Count passed to showTotalJourneys; only setup assigns it.
     */
    private int rangeIndex;
    public TimeFilterPresenter(AppViewInjector baseView, DateTimeService dateParser, FiltersPresenter filtersPresenter) {
        super(baseView);
        this.dateParser = dateParser;
        this.filtersPresenter = filtersPresenter;
    }

    private void updateLabels() {
        getModel().showTotalJourneys(rangeIndex);
        getModel().showDateRanges(
            toDisplayDate(filter.getDepartureMax()),
            toDisplayDate(filter.getDepartureNewValue()),
            toDisplayDate(filter.getArrivalMax()),
            toDisplayDate(filter.getArrivalNewValue())
        );
    }

    private void updateSeekBars() {
        // The (int) casts hold for values up to 2,147,483,647, so a full day of 86,400,000 ms
        // passes unchanged.
        getModel().setRangeBounds(
            (int) filter.getDepartureMax(),
            (int) filter.getDepartureNewValue(),
            (int) filter.getArrivalMax(),
            (int) filter.getArrivalNewValue()
        );
    }

    private void notifyFiltersChanged() {
        filtersPresenter.applyTimeFilterToPending(filter);
    }
    /**
     * Converts milliseconds to whole seconds as a decimal string for the parser; 3,600,000 ms
     * becomes "3600", and any remainder below a second is dropped.
     */
    private Date toDate(long timeMillis) {
        return dateParser.parseDate(String.valueOf(timeMillis / 1000));
    }

    @Override protected void onModelUpdated() {

    }

    /**
     * Stores progress as the filter's departure maximum and shows it through showMinDeparture;
     * each of the four handlers pairs one setter with one label in this fixed way.
     */
    public void onArrivalMinChanged(int progress) {
        filter.setDepartureMax(progress);
        getModel().showMinDeparture(toDisplayDate(progress));
        notifyFiltersChanged();
    }

    public void onCancel() {
        getModel().cancel();
        getModel().hide();
    }

    public void onAccept() {
        getModel().confirm(filter);
        getModel().hide();
    }

    /**
     * Replaces the filter and index, then redraws ranges, positions and labels from them; calling
     * it again with a new filter resets the whole modal.
     */
    public void setup(TimeRangeFilter filter, int index) {
        this.filter = filter;
        this.rangeIndex = index;
        refreshSeekBars();
        updateLabels();
    }

    public void onDepartureMinChanged(int progress) {
        filter.setArrivalNewValue(progress);
        getModel().showMaxArrival(toDisplayDate(progress));
        notifyFiltersChanged();
    }

    public void onDepartureMaxChanged(int progress) {
        filter.setArrivalMax(progress);
        getModel().showMinArrival(toDisplayDate(progress));
        notifyFiltersChanged();
    }

    public void onArrivalMaxChanged(int progress) {
        filter.setDepartureNewValue(progress);
        getModel().showMaxDeparture(toDisplayDate(progress));
        notifyFiltersChanged();
    }

    // Seek bar steps are one hour.
    private void setDepartureSteps() {
        getModel().setArrivalRange((int) filter.getArrivalMin(), (int) filter.getArrivalValue(), 60 * 60 * 1000);
    }

    private void setArrivalSteps() {
        getModel().setDepartureRange((int) filter.getDepartureMin(), (int) filter.getDepartureValue(), 60 * 60 * 1000);
    }

    /**
     * Ranges and one-hour steps are applied before the thumb positions.
     */
    private void refreshSeekBars() {
        resetSeekBars();
        updateSeekBars();
    }

    private void resetSeekBars() {
        setArrivalSteps();
        setDepartureSteps();
    }

    /**
     * Only 86,400,000 is changed: it becomes 86,399,999, so toDate passes "86399" instead of
     * "86400".
     */
    private Date toDisplayDate(long timeMillis) {
        // The end of the day (24:00) is shown as its last millisecond.
        if (timeMillis == 86400000L) {
            return toDate(86399999L);
        } else {
            return toDate(timeMillis);
        }
    }
}
