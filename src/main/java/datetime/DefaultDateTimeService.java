/*
 * Implements DateTimeService over the injected Builder, so each reading of the clock, each parse's
 * time zone and each DateTime's calendar come from that Builder. All the from-style methods wrap a
 * Date in a new DateTime. Each parse variant falls through to the single strict parse.
 */
package datetime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DefaultDateTimeService implements DateTimeService {

    private final Builder clock;

    public DefaultDateTimeService(Builder clock) {
        this.clock = clock;
    }

    @Override
    public Date now() {
        return clock.now().getTime();
    }

    @Override
    public Date getCurrentDate() {
        return now();
    }

    @Override
    public Date today() {
        // Zeroes hour, minute, second and millisecond of now: 14:35:10.250 becomes 00:00:00.000 of
        // the same day in the clock's zone.
        return from(now()).startOfDay().toDate();
    }

    @Override
    public Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Parsing in the clock's zone keeps results consistent with now() and DateTime.
        format.setTimeZone(clock.now().getTimeZone());
        // Strict parsing returns null for out-of-range fields, such as a 31st of February, instead
        // of rolling them into the next month.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public Date parse(String date, String time, String pattern) {
        if (date == null || time == null) {
            return null;
        }
        // The pattern must hold a space between its date and time parts, as in "dd/MM/yyyy HH:mm".
        return parse(date + " " + time, pattern);
    }

    @Override
    public Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    @Override
    public Date parseDate(String seconds) {
        try {
            // Seconds times 1000 gives milliseconds, so "90" becomes 90000 ms after the epoch. A
            // null text also throws NumberFormatException and so returns null.
            return new Date(Long.parseLong(seconds) * 1000L);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Date parseDateTime(String date, String time, String pattern) {
        return parse(date, time, pattern);
    }

    @Override
    public DateTime from(Date date) {
        return new DateTime(date, clock);
    }

    @Override
    public DateTime at(Date date) {
        return from(date);
    }

    @Override
    public DateTime forDate(Date date) {
        return from(date);
    }

    @Override
    public DateTime toDateTime(Date date) {
        return from(date);
    }

    @Override
    public DateTime calendarOf(Date date) {
        return from(date);
    }

    @Override
    public DateTime toDateModel(Date date) {
        return from(date);
    }

    @Override
    public DateTime toDate(Date date) {
        return from(date);
    }
}
