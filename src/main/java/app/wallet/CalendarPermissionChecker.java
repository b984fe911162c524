/*
 * Answers the availability checks by asking the Context whether runtime permissions are granted.
 * isAvailable needs calendar write access, while isEnabled needs fine location and, from Android
 * 10 (API 29) on, background location as well.
 */
package app.wallet;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.callbacks.Availability;

public class CalendarPermissionChecker implements Availability {

    private final Context context;

    public CalendarPermissionChecker (Context context) {
        this.context = context;
    }

    private boolean hasPermission (String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean isAvailable() {
        final String permission = Manifest.permission.WRITE_CALENDAR;
        return hasPermission(permission);
    }

    @Override
    public boolean isEnabled () {
        // Background location is a separate permission only from API 29, so older releases check
        // fine location alone.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
