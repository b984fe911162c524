/*
 * Builds TripDates values by passing the four dates to the TripDates constructor in the same
 * order; no state is kept between calls.
 */
package app.factory3;

import app.travel.dates.TripDates;

import java.util.Date;

public class DateRangeFactory {

    public DateRangeFactory() {
    }

    public TripDates create(Date startDate, Date endDate, Date createdDate, Date expiryDate) {
        return new TripDates(startDate, endDate, createdDate, expiryDate);
    }
}
