package calendarresult;

/**
 * Reports that the booking of a ticket change has been built and saved.
 */
public class CalendarResult {
}
