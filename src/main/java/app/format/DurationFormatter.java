/*
 * Builds a duration label from a DurationModel's days, hours and minutes using format string
 * resources, leaving out parts whose value is zero.
 */
package app.format;

import android.content.Context;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.DurationModel;

public class DurationFormatter {

    private static String padIfSingleDigit(int quantity){
        // Gives " 0" for values under 10 and " " otherwise, so 5 minutes get a zero placed before
        // their text and 15 do not.
        return quantity<10?" "+"0":" ";
    }

    public static String formatDuration(Context context, DurationModel duration){
        int days = duration.getDays();
        int hours = duration.getHours();
        int minutes = duration.getMinutes();
        String formatted = "";
        if(days>0){
            formatted+= context.getString(R.string.format_duration_days,days);
        }
        // Hours are shown whenever days are, even at zero. A duration of 0 days, 0 hours and 0
        // minutes gives an empty string. The final trim removes the leading space when there are
        // no days.
        if(hours>0 || days>0){
            formatted+=" "+context.getString(R.string.format_duration_hours,hours);
        }
        if(minutes>0){
            formatted+= padIfSingleDigit(minutes)+context.getString(R.string.format_duration_minutes,minutes);
        }
        return formatted.trim();
    }
}
