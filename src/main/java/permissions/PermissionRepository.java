package permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Tells whether the app holds the permissions its screens ask for.
 */
public class PermissionRepository {

    private final Context context;

    public PermissionRepository(Context context) {
        this.context = context;
    }

    public boolean hasWifiStatePermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
