/*
 * Contract that turns start and end dates plus times into a long duration.
 */
package app.callbacks;

import java.util.Calendar;

public interface DurationCalculator {
  long computeDuration(String startDate, String endDate, Calendar startTime, Calendar endTime);
}
