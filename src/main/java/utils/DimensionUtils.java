/*
 * Static helpers that scale dp by the system display density and round to whole pixels; every int
 * variant delegates to the float one.
 */
package utils;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to screen pixels with the device density.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dpToPx(float dp) {
        // Example: 16 dp at a density of 2.625 gives 42 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dpToPixels(int dp) {
        return dpToPx((float) dp);
    }

    public static int toPixels(int dp) {
        return dpToPx((float) dp);
    }
}
