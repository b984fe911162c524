package calendar;

import java.util.Date;

/**
 * The dates chosen on a calendar screen: the outbound one, the return one, or both.
 */
public class CalendarTicketViewModel {

    public final Date outboundDate;
    public final Date returnDate;

    public CalendarTicketViewModel(Date outboundDate, Date returnDate) {
        this.outboundDate = outboundDate;
        this.returnDate = returnDate;
    }
}
