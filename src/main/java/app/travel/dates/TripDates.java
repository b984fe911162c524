/*
 * Serializable holder for four dates and a selection flag. The dates are fixed at construction,
 * while the flag can change.
 */
package app.travel.dates;

import java.io.Serializable;
import java.util.Date;

public class TripDates implements Serializable {
    public final Date startDate;
    public final Date endDate;
    public final Date createdDate;
    public final Date expiryDate;
    /**
     * Starts false; because it isn't transient, it is serialized along with the dates.
     */
    private boolean selected = false;

    public TripDates(Date startDate, Date endDate,
                     Date createdDate, Date expiryDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.createdDate = createdDate;
        this.expiryDate = expiryDate;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }
}
