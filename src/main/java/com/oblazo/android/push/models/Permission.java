/*
 * Takes a snapshot of the push and location permission state, built only through getPermissions.
 * Each status is granted or denied, checked at call time; the request helpers only check the state
 * and show no prompt.
 */
package com.oblazo.android.push.models;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * Permission model
 */
public class Permission{

    private PermissionType type;
    private PermissionStatus status;

    private Permission(PermissionType type, PermissionStatus status){
        this.type = type;
        this.status = status;
    }

    private static boolean checkLocationPermission(Context context){
        // Only fine location counts, so a coarse-only grant reports denied.
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }

    private static boolean checkPushPermission(Context context){
        // Reflects whether the user has notifications enabled for the app, not a runtime
        // permission grant.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static Permission[] getPermissions(Context context){

        // The array length follows the number of PermissionType values, but index 0 is push and
        // index 1 is location, which is how InitCallBack reads them.
        Permission[] permissions = new Permission[PermissionType.values().length];

        permissions[0] = new Permission(PermissionType.push, requestPushPermission(context));
        permissions[1] = new Permission(PermissionType.location, requestLocationPermission(context));

        return permissions;
    }

    private static PermissionStatus requestPushPermission(Context context){
        if (checkPushPermission(context)) {
            return PermissionStatus.granted;
        } else {
            return PermissionStatus.denied;
        }
    }

    private static PermissionStatus requestLocationPermission(Context context){
        if (checkLocationPermission(context)) {
            return PermissionStatus.granted;
        } else {
            return PermissionStatus.denied;
        }
    }

    @Override
    public String toString() {
        String message = "";
        if (type != null) {
            message = type.name() + " permission: ";
        }
        if (status != null) {
            message = message + status.name();
        }
        return message;
    }

}
