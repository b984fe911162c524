/*
 * Long range for departure times, with all behaviour inherited from LongRange.
 */
package timerange.model;

public class DepartureTimeRange extends LongRange<DepartureTimeRange> {

    public DepartureTimeRange(long min, long value, long max, long newValue) {
        super(min, value, max, newValue);
    }
}
