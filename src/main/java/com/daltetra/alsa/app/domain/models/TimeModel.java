/*
 * Holds a time of day as text, either formatted from epoch milliseconds in the default zone and
 * locale or taken verbatim, and parses it back on demand.
 */
package com.daltetra.alsa.app.domain.models;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeModel extends ValueModel<TimeModel>
{
    private static final String FORMAT_TIME = "kk:mm";

    private final String time;

    public TimeModel(long time)
    {
        // The "HH" pattern counts hours 0 to 23, so midnight formats as "00:00".
        this.time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public TimeModel(String time)
    {
        this.time = time;
    }

    public long getTime()
    {
        try {
            DateFormat sdf = new SimpleDateFormat("kk:mm", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            // Parsing a bare hour and minute yields that time on the epoch day in the default
            // zone; null or unparseable text makes getTime return 0.
            return sdf.parse(time).getTime();
        } catch (Exception exception) {
            return 0;
        }
    }

    public String getTimeAsString() {
        return time;
    }

    @Override
    public boolean isEquals(TimeModel valueObject)
    {
        return false;
    }

    @Override
    public String toString()
    {
        return time;
    }
}
