/*
 * Turns dates, date strings and clock times into display text. Most methods pass the date to the
 * injected DateTimeService and format it with a pattern from DatePatterns, then fix the letter
 * case through StringUtils. The Context supplies the localized "today" and "tomorrow" labels. The
 * dd/MM/yyyy parsers and the HH:mm range check create a new SimpleDateFormat on each call, so no
 * parser state is shared between calls.
 */
package app.format;

import android.content.Context;

import com.daltetra.alsa.R;

import datetime.DateTimeService;
import format.DatePatterns;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

  private Context context;
  private DateTimeService converter;
  private DatePatterns resources;

  public DateFormatter(Context context, DateTimeService converter, DatePatterns resources) {
    this.context = context;
    this.converter = converter;
    this.resources = resources;
  }

  public boolean isBefore(Date date1, Date date2) {
    return date1.before(date2);
  }

  /**
   * The range is inclusive at both ends: "09:00" to "17:00" gives true for "09:00", "12:30" and
   * "17:00" and false for "17:01". All three times get the same one-day shift, so only their clock
   * times decide the result. Any unparseable argument prints the stack trace and gives false.
   */
  public boolean isTimeInRange(String time, String startTime, String endTime) {
    try {
      Date start = new SimpleDateFormat("HH:mm").parse(startTime);
      Calendar calendarStart = Calendar.getInstance();
      calendarStart.setTime(start);
      calendarStart.add(Calendar.DATE, 1);

      Date end = new SimpleDateFormat("HH:mm").parse(endTime);
      Calendar calendarEnd = Calendar.getInstance();
      calendarEnd.setTime(end);
      calendarEnd.add(Calendar.DATE, 1);

      Date checkTime = new SimpleDateFormat("HH:mm").parse(time);
      Calendar calendarTime = Calendar.getInstance();
      calendarTime.setTime(checkTime);
      calendarTime.add(Calendar.DATE, 1);

      Date actualTime = calendarTime.getTime();
      if (actualTime.equals(calendarStart.getTime()) ||
          actualTime.equals(calendarEnd.getTime())) {
        return true;
      }
      return actualTime.after(calendarStart.getTime()) &&
          actualTime.before(calendarEnd.getTime());

    } catch (ParseException e) {
      e.printStackTrace();
    }
    return false;
  }

  public String formatDateFromString(String date) {
    final DateFormat formater = new SimpleDateFormat("dd/MM/yyyy");
    Date parsedDate;
    try {
      // An unparseable string gives an empty string instead of an exception, unlike
      // formatDateStringLong.
      parsedDate = formater.parse(date);
    } catch (Exception e) {
      return "";
    }
    return formatDate(parsedDate);
  }

  public String formatDate(Date date) {
    // capitalizeFirst lowercases the title-cased text again, so only the first letter of the
    // result stays upper case.
    return StringUtils.capitalizeFirst(formatTitleDate(date));
  }

  public String formatDateLong(Date date) {
    return converter.at(date).format(resources.numericDate());
  }

  /**
   * The full calendar date (year and day of year) is compared. The same date gives "today" and the
   * next date gives "tomorrow". Any other date falls through to the month format.
   */
  public String formatDayAndTime(Date date) {
    Calendar now = Calendar.getInstance();
    Calendar theDate = Calendar.getInstance();
    theDate.setTime(date);

    if (isSameDay(theDate, now)) {
      return context.getString(R.string.today) + " " + formatTime(date);
    }
    // Moving "now" forward one day lets the same year-and-day check detect tomorrow. Calendar.add
    // rolls over month and year ends, which is why isSameDay compares the year as well.
    now.add(Calendar.DATE, 1);
    if (isSameDay(theDate, now)) {
      return context.getString(R.string.tomorrow) + " " + formatTime(date);
    }
    return formatMonthNoDot(date) + " " + formatTime(date);
  }

  private static boolean isSameDay(Calendar a, Calendar b) {
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
        && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
  }

  public String formatTitleDate(Date date) {
    String formattedDate = converter.at(date).format(resources.fullDateWithDay());
    return StringUtils.toTitleCase(formattedDate);
  }

  public String formatDateStringLong(String date) {
    final DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    Date parsedDate;
    try {
      parsedDate = formatter.parse(date);
    } catch (ParseException e) {
      // Unlike formatDateFromString, a bad date string here fails with an unchecked exception.
      throw new RuntimeException(e);
    }
    return StringUtils.capitalizeFirst(converter.at(parsedDate).format(resources.longDate()));
  }

  public String formatDateNoDot(Date date) {
    String text = StringUtils.toTitleCase(converter.at(date).format(resources.shortWeekdayDay()));
    // Only a dot in the last position is dropped. "Abc." becomes "Abc", while "Ab.c" is left as it
    // is.
    int lastIndex = text.lastIndexOf(".");
    return (lastIndex == text.length() - 1) ? text.substring(0, lastIndex) : text;
  }

  public String formatMonthNoDot(Date date) {
    String text = StringUtils.toTitleCase(converter.at(date).format(resources.shortDayMonth()));
    int lastIndex = text.lastIndexOf(".");
    return (lastIndex == text.length() - 1) ? text.substring(0, lastIndex) : text;
  }

  public String formatTime(Date date) {
    return converter.at(date).format(resources.time24h());
  }
}
