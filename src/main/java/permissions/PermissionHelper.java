/*
 * Asks for the notification permission on behalf of one activity, only when the caller's condition
 * holds, the platform is API 33 or later and the permission is not yet granted; the answer returns
 * to that activity with REQUEST_CODE.
 */
package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Asks for the permission to post notifications (Android 13 and later) when the caller's condition
 * holds at request time.
 */
public class PermissionHelper {

    public interface Condition {
        boolean holds();
    }

    /**
     * The activity gets this code back with the result, so it can tell this answer apart.
     */
    private static final int REQUEST_CODE = 1001;

    private final Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper create(Activity activity) {
        return new PermissionHelper(activity);
    }

    public void request(Condition condition) {
        // The condition is evaluated first, on every call, whatever the platform level.
        if (condition.holds()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);
        }
    }
}
