/*
 * Tests DefaultDateTimeService against a clock fixed in the Europe/Madrid zone. Each test formats
 * the service's results with explicit patterns. The tests cover how today differs from now, strict
 * parsing, month and year arithmetic at month ends, age in whole years, and comparisons against
 * the fixed moment.
 */
package datetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class DefaultDateTimeServiceTest {

    private static final TimeZone MADRID = TimeZone.getTimeZone("Europe/Madrid");

    /** The clock stands still at 15/03/2024 18:30:00 in Madrid. */
    private final DateTimeService service = new DefaultDateTimeService(() -> {
        // clear() zeroes every field, seconds and milliseconds included, so now is exactly the set
        // minute on every call.
        Calendar calendar = Calendar.getInstance(MADRID);
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 15, 18, 30, 0);
        return calendar;
    });

    @Test
    public void todayStartsAtMidnightWhileNowKeepsTheTime() {
        // today drops the time of day, while now keeps the clock's 18:30.
        assertEquals("15/03/2024 00:00", service.from(service.today()).format("dd/MM/yyyy HH:mm"));
        assertEquals("15/03/2024 18:30", service.from(service.now()).format("dd/MM/yyyy HH:mm"));
    }

    @Test
    public void parseGivesNullForTextThatDoesNotFitThePattern() {
        // A day past the end of February must give null rather than roll over into March, so
        // parsing is strict; null text also gives null.
        assertNull(service.parse("31/02/2024", "dd/MM/yyyy"));
        assertNull(service.parse(null, "dd/MM/yyyy"));
        // The two-text form joins the date and the time and parses them with one pattern.
        assertEquals("01/04/2024 07:05",
                service.from(service.parse("01/04/2024", "07:05", "dd/MM/yyyy HH:mm")).format("dd/MM/yyyy HH:mm"));
    }

    @Test
    public void calendarArithmeticCrossesMonthAndYearEnds() {
        Date lastOfJanuary = service.parse("31/01/2024", "dd/MM/yyyy");
        // Adding one month to the 31st of January clamps to the last day of February, which is the
        // 29th in a leap year.
        assertEquals("29/02/2024", service.from(lastOfJanuary).addMonths(1).format("dd/MM/yyyy"));
        // add(6) on calendarOf counts months, and shift(-1) counts years, as the expected days
        // show.
        assertEquals("31/07/2024", service.calendarOf(lastOfJanuary).add(6).format("dd/MM/yyyy"));
        assertEquals("31/01/2023", service.from(lastOfJanuary).shift(-1).format("dd/MM/yyyy"));
    }

    @Test
    public void yearsCountOnlyBirthdaysAlreadyReached() {
        // On the birthday itself the age already counts, while a birthday one day later still
        // gives one year less.
        assertEquals(30, service.from(service.parse("15/03/1994", "dd/MM/yyyy")).getYears());
        assertEquals(29, service.from(service.parse("16/03/1994", "dd/MM/yyyy")).getYears());
    }

    @Test
    public void comparisonsAreAgainstTheGivenMoment() {
        Date morning = service.parse("15/03/2024 09:00", "dd/MM/yyyy HH:mm");
        assertTrue(service.toDateTime(morning).isBefore(service.now()));
        assertTrue(service.forDate(morning).isSameDay(service.now()));
        // The morning's start of day is midnight, which lies before the fixed now.
        assertFalse(service.from(morning).startOfDay().isOnOrAfter(service.now()));
    }
}
