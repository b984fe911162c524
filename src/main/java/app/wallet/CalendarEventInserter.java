package app.wallet;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import app.callbacks.DurationCalculator;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Permission lint is suppressed, so nothing in this class checks calendar access before it queries
 * or inserts.
 */
@SuppressLint({"MissingPermission"})
public class CalendarEventInserter implements DurationCalculator {

    private Context context;

    public CalendarEventInserter (Context context) {
        this.context = context;
    }

    // Scans every event in every calendar and returns true on the first one whose title equals the
    // new title; start and end times are not compared. An empty result returns false.
    private boolean eventExists (ContentResolver cr, ContentValues values) {
        Cursor cursor = cr.query(CalendarContract.Events.CONTENT_URI,
                new String[] { CalendarContract.Events.TITLE },
                null,
                null,
                null);
        cursor.moveToFirst();

        int CNT = cursor.getCount();
        String[] title = new String[CNT];

        boolean flag = false;
        for(int i = 0; i < CNT; i++) {
            // Rows with a null title are skipped rather than matched.
            if((cursor.getString(0) != null) && (cursor.getString(0).equals(values.get(CalendarContract.Events.TITLE)))) {
                flag = true;
                break;
            } else {
                cursor.moveToNext();
            }
        }
        cursor.close();
        return flag;
    }

    // Returns the primary calendar, else the last one listed, else 1
    private int findCalendarId (Context context) {
        Cursor cur = null;
        ContentResolver cr = context.getContentResolver();
        String[] projection = new String[] {
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.OWNER_ACCOUNT,
                CalendarContract.Calendars.IS_PRIMARY
        };
        Uri uri = CalendarContract.Calendars.CONTENT_URI;
        cur = cr.query(uri, projection, null, null, null);
        if (cur.moveToFirst()) {
            long calendarId;
            do {
                final String displayName = cur.getString(2);
                calendarId = cur.getLong(0);
                String isPrimary = cur.getString(4);
                // IS_PRIMARY is read as a string, so only the exact value "1" counts as primary.
                if (isPrimary.equals("1")) {
                    return (int)calendarId;
                }
                Log.e("Calendar Id : ", calendarId + " : " + displayName + " : " + isPrimary);
            } while (cur.moveToNext());
            // calendarId still holds the last row's id here.
            return (int)calendarId;
        }
        return 1;
    }

    // Inserts an event rather than measuring anything. Returns the new event id, or 0 when an
    // event with the same title already exists.
    @Override
    public long computeDuration (String departureCode, String destinationCode, Calendar departureTime, Calendar arrivalTime) {
        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();

        values.put(CalendarContract.Events.CALENDAR_ID, findCalendarId(context));
        // The title depends only on the two codes, so a second trip on the same route with other
        // times counts as a duplicate and is not inserted.
        values.put(CalendarContract.Events.TITLE, context.getString(2131951798, departureCode, destinationCode));
        values.put(CalendarContract.Events.DTSTART, departureTime.getTimeInMillis());
        values.put(CalendarContract.Events.DTEND, arrivalTime.getTimeInMillis());
        // Uses the device's default zone, not the zone of the Calendar arguments.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        if(! eventExists(cr, values)) {
            // The id is the last segment of the returned URI, e.g. ".../events/42" gives 42.
            long eventId = Long.parseLong(cr.insert(
                    CalendarContract.Events.CONTENT_URI,
                    values).getLastPathSegment());
            return eventId;
        }
        return 0;
    }
}
