package datetime;

import java.util.Calendar;

/**
 * The device clock in the default time zone.
 */
public class DefaultJobBuilder implements DateTimeService.Builder {

    @Override
    public Calendar now() {
        return Calendar.getInstance();
    }
}
