package datetime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the clock, parses dates and does calendar arithmetic for the screens. The clock comes from
 * a Builder, so it can be fixed in tests.
 */
public interface DateTimeService {

    /** Makes a Calendar set to the current moment. */
    interface Builder {
        Calendar now();
    }

    Date now();

    /** Same moment as now(). */
    Date getCurrentDate();

    /** Start (00:00) of the current day. */
    Date today();

    /** Null when the text is null or does not match the pattern. */
    Date parse(String text, String pattern);

    /** Joins date and time with a space and parses them with the pattern; null if that fails. */
    Date parse(String date, String time, String pattern);

    Date parseDate(String text, String pattern);

    /** Reads the text as whole seconds since the epoch; null if it is not a number. */
    Date parseDate(String seconds);

    Date parseDateTime(String date, String time, String pattern);

    DateTime from(Date date);

    DateTime at(Date date);

    DateTime forDate(Date date);

    DateTime toDateTime(Date date);

    DateTime calendarOf(Date date);

    DateTime toDateModel(Date date);

    DateTime toDate(Date date);

    /**
     * A moment that can be moved by calendar fields. The add methods return this. Comparisons
     * take another Date.
     */
    final class DateTime {
        private final Calendar calendar;
        private final Builder clock;

        DateTime(Date date, Builder clock) {
            this.clock = clock;
            this.calendar = clock.now();
            this.calendar.setTime(date);
        }

        public DateTime addDays(int days) {
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return this;
        }

        public DateTime plusDays(int days) {
            return addDays(days);
        }

        /** Moves by whole months, as the calendars' six-month windows ask. */
        public DateTime add(int months) {
            return addMonths(months);
        }

        public DateTime addHours(int hours) {
            calendar.add(Calendar.HOUR_OF_DAY, hours);
            return this;
        }

        public DateTime addMonths(int months) {
            calendar.add(Calendar.MONTH, months);
            return this;
        }

        public DateTime addYears(int years) {
            calendar.add(Calendar.YEAR, years);
            return this;
        }

        /** Moves by whole years, backwards for a negative count. */
        public DateTime shift(int years) {
            return addYears(years);
        }

        /** Moves forward by whole years. */
        public DateTime extend(int years) {
            return addYears(years);
        }

        public DateTime startOfDay() {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return this;
        }

        public Date toDate() {
            return calendar.getTime();
        }

        public String format(String pattern) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setTimeZone(calendar.getTimeZone());
            return format.format(calendar.getTime());
        }

        public boolean isBefore(Date other) {
            return calendar.getTime().before(other);
        }

        public boolean isAfter(Date other) {
            return calendar.getTime().after(other);
        }

        public boolean isOnOrAfter(Date other) {
            return !isBefore(other);
        }

        public boolean isSameDay(Date other) {
            Calendar that = clock.now();
            that.setTime(other);
            return calendar.get(Calendar.YEAR) == that.get(Calendar.YEAR)
                    && calendar.get(Calendar.DAY_OF_YEAR) == that.get(Calendar.DAY_OF_YEAR);
        }

        /** Whole years from this moment until now, as for an age. */
        public int getYears() {
            Calendar now = clock.now();
            int years = now.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < calendar.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < calendar.get(Calendar.DAY_OF_MONTH))) {
                years--;
            }
            return years;
        }
    }
}
