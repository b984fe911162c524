package formatters;

import android.content.Context;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats a points balance as a whole number with the grouping separators of the app's locale.
 */
public final class PointsFormatter {

    private PointsFormatter() {
    }

    public static String format(Context context, int points) {
        Locale locale = context.getResources().getConfiguration().locale;
        return NumberFormat.getIntegerInstance(locale).format(points);
    }
}
