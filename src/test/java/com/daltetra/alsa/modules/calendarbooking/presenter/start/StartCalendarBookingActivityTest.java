/*
 * Builds the outbound-date calendar activity in Robolectric over dates from today to six months
 * on, taps the cell two days ahead and checks the activity finishes with RESULT_OK and a result
 * Date on that same day. findDay walks a month view's tree depth-first for a TextView whose text
 * equals the day number. It returns that view's parent only if the parent is a CalendarCellView of
 * the month shown, so a day from a neighbouring month's edge week is never picked.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.start;

import static com.daltetra.alsa.Funnel.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.squareup.timessquare.CalendarCellView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import app.travel.dates.TripDates;

@RunWith(RobolectricTestRunner.class)
public class StartCalendarBookingActivityTest {

    /** Tapping a day on the outbound calendar returns that date to the search form. */
    @Test
    public void tappingADayReturnsItAsTheOutboundDate() {
        Calendar today = Calendar.getInstance();
        // Cloned so that adding months to the bound leaves today unchanged.
        Calendar maxDate = (Calendar) today.clone();
        maxDate.add(Calendar.MONTH, 6);
        TripDates dates = new TripDates(today.getTime(), maxDate.getTime(), today.getTime(), null);
        Activity activity = Robolectric.buildActivity(StartCalendarBookingActivity.class, StartCalendarBookingActivity.createIntent(
                RuntimeEnvironment.getApplication(), dates, CalendarBookingActivity.CalendarBookingMode.OUTGOING)).setup().get();

        Calendar target = (Calendar) today.clone();
        target.add(Calendar.DAY_OF_MONTH, 2);
        // The list's child 0 is taken as today's month and child 1 as the next. For example, today
        // 30 January gives 1 February, a different month, so index 1.
        int month = target.get(Calendar.MONTH) == today.get(Calendar.MONTH) ? 0 : 1;
        ListView months = activity.findViewById(R.id.calendar_picker_view);
        View day = findDay(months.getChildAt(month), String.valueOf(target.get(Calendar.DAY_OF_MONTH)));
        // On failure the message gives how many month views the list holds.
        assertNotNull("months shown: " + months.getChildCount(), day);
        day.performClick();

        // The click's result is set before the activity closes, so the test polls until it is
        // finishing rather than reading the result at once.
        assertTrue(waitFor(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Date chosen = (Date) shadowOf(activity).getResultIntent().getSerializableExtra("key_calendar_booking_date_selected");
        Calendar result = Calendar.getInstance();
        result.setTime(chosen);
        // Only the day of the year is compared, so the time of day in the returned Date does not
        // matter.
        assertEquals(target.get(Calendar.DAY_OF_YEAR), result.get(Calendar.DAY_OF_YEAR));
    }

    /** The cell of the month shown whose day number is the given text. */
    private static View findDay(View view, String text) {
        // contentEquals compares the CharSequence directly, whatever its concrete type.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View cell = (View) view.getParent();
            // A matching number outside the shown month yields null, and the search goes on with
            // the remaining siblings.
            return cell instanceof CalendarCellView && ((CalendarCellView) cell).isCurrentMonth() ? cell : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findDay(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
