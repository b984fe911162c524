/*
 * Wraps an Android Context to turn day/month/year date strings into compact year-month-day
 * strings, read the device's ANDROID_ID setting and replace blank values with a string resource.
 * Every method reads the shared context, so the helper must be built with a usable one.
 */
package notifications;

import android.content.Context;
import android.provider.Settings;

import com.daltetra.alsa.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helper that reformats string dates, reads the device id and supplies a default for empty values.
 */
public class DeviceAndDateHelper {

    private Context context;

    public DeviceAndDateHelper(Context context) {
        this.context = context;
    }

    /**
     * New formatters are created on each call, so no SimpleDateFormat state is shared between
     * calls or threads. Parsing reads from the start of the string and ignores trailing text, and
     * input that cannot be parsed is returned unchanged after its stack trace is printed.
     */
    public String formatDateForApi(String date) {
        DateFormat sourceDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        DateFormat destinationDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        try {
            Date sourceDate = sourceDateFormat.parse(date);
            return destinationDateFormat.format(sourceDate);

        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    public String getAndroidId() {
        // Looks up the ANDROID_ID key through the context's ContentResolver and returns it as a
        // string.
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Null, empty and the literal "0" all map to the default_value resource. Any other string,
     * including whitespace only, is returned as is.
     */
    public String valueOrDefault(String value) {
        if (value == null || value.isEmpty() || value.equals("0")) {
            return context.getString(R.string.default_value);
        } else {
            return value;
        }
    }
}
