/*
 * Combines an arrival time range and a departure time range into one changeable filter, and turns
 * their millisecond values into Date objects through the injected DateTimeService. Each getter and
 * setter forwards to one of the two held ranges. isModified is true when either range reports a
 * change under the same rule LongRange uses, with zero max and new values falling back to min and
 * value.
 */
package timerange.model;

import java.util.Date;

import datetime.DateTimeService;
import com.daltetra.alsa.app.presentation.SerializableBase;
import journeys2.CompositeJourneyFilter;

public class TimeRangeFilter extends SerializableBase<CompositeJourneyFilter> implements Changeable {

    private final DateTimeService dateFormatter;
    private final ArrivalTimeRange arrivalRange;
    private final DepartureTimeRange departureRange;

    public TimeRangeFilter(DateTimeService dateFormatter, ArrivalTimeRange arrivalRange, DepartureTimeRange range) {
        this.dateFormatter = dateFormatter;
        this.arrivalRange = arrivalRange;
        this.departureRange = range;
    }

    private Date toDate(long timestamp) {
        // Divides the milliseconds by 1000 using integer division, which drops any remainder, and
        // passes the seconds to parseDate as a decimal string, so 90061500 ms becomes "90061".
        return this.dateFormatter.parseDate(String.valueOf(timestamp / 1000));
    }

    // A full day is shown as the last millisecond of that day
    private Date toDisplayDate(long timestamp) {
        // 24 * 60 * 60 * 1000 is 86400000, one day in milliseconds. It is swapped for 86399999,
        // which toDate turns into 86399 seconds instead of 86400, and any other value passes
        // through unchanged.
        if (timestamp == 24 * 60 * 60 * 1000) {
            return toDate(24 * 60 * 60 * 1000 - 1);
        } else {
            return toDate(timestamp);
        }
    }

    @Override
    public boolean isModified() {
        // Checks arrival first, and Java's || skips the departure check once that is already true.
        return isArrivalChanged() || isDepartureChanged();
    }

    // Arrival
    public Date getArrivalDate() {
        return toDisplayDate(departureRange.getNewValue());
    }

    public long getArrivalValue() {
        return departureRange.getValue();
    }

    public long getArrivalNewValue() {
        return departureRange.getNewValue();
    }

    public Date getArrivalMaxDate() {
        return toDisplayDate(departureRange.getMax());
    }

    public long getArrivalMin() {
        return departureRange.getMin();
    }

    public long getArrivalMax() {
        return departureRange.getMax();
    }

    public DepartureTimeRange getArrivalRange() {
        return departureRange;
    }

    // Departure
    public Date getDepartureDate() {
        return toDisplayDate(arrivalRange.getNewValue());
    }

    public long getDepartureValue() {
        return arrivalRange.getValue();
    }

    public long getDepartureNewValue() {
        return arrivalRange.getNewValue();
    }

    public Date getDepartureMaxDate() {
        return toDisplayDate(arrivalRange.getMax());
    }

    public long getDepartureMin() {
        return arrivalRange.getMin();
    }

    public long getDepartureMax() {
        return arrivalRange.getMax();
    }

    public ArrivalTimeRange getDepartureRange() {
        return arrivalRange;
    }

    // Changes
    public boolean isDepartureChanged() {
        // Applies the LongRange.isModified rule through the getters, so a zero max counts as equal
        // to min and a zero new value counts as equal to value.
        return arrivalRange.getMin() != arrivalRange.getMax() || arrivalRange.getValue() != arrivalRange.getNewValue();
    }

    public boolean isArrivalChanged() {
        // Uses the same getter-based rule as isDepartureChanged, applied to the other held range.
        return departureRange.getMin() != departureRange.getMax() || departureRange.getValue() != departureRange.getNewValue();
    }

    public void setArrivalNewValue(long timestamp) {
        // Passing 0 clears the pending value, since the range's getter then falls back to its
        // current value.
        departureRange.setNewValue(timestamp);
    }

    public void setArrivalMax(long timestamp) {
        // A max of 0 falls back to the range's min in the same way, so the max side then counts as
        // unchanged.
        departureRange.setMax(timestamp);
    }

    public void setDepartureNewValue(long timestamp) {
        arrivalRange.setNewValue(timestamp);
    }

    public void setDepartureMax(long timestamp) {
        arrivalRange.setMax(timestamp);
    }
}
