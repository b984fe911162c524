/*
 * Registers device location updates and requests the permissions they need. registerServices
 * checks the configuration and the fine location permission, then either calls
 * registerLocationService or, from an Activity, asks for permissions. registerLocationService uses
 * the fused provider when Play Services is available or Harmony is disabled. Otherwise it calls an
 * HMS helper found by class name at runtime. Either way, updates are delivered as broadcasts to
 * InAppLocationReceiver.
 */
package com.oblazo.android.inapp.Utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.commons.utils.Utils
import com.oblazo.android.inapp.InAppConfiguration
import com.oblazo.android.inapp.receivers.InAppLocationReceiver

import java.lang.reflect.InvocationTargetException
import java.util.ArrayList

class ServiceUtils {

    companion object {

        /**
         * Request code passed with the permission request, so the Activity's permission-result
         * callback can recognise it.
         */
        private const val LOCATION_REQUEST_CODE = 50001

        /**
         * Check Google Play Services is enabled in this device
         *
         * @param context
         * @return true if is enabled
         */
        fun isGoogleServicesEnabled(context: Context?): Boolean {
            // A null context or any exception counts as unavailable.
            try {
                if (context == null) {
                    return false
                }
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                    ConnectionResult.SUCCESS
                ) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * Request location updates at the configured interval
         *
         * @param context
         */
        @SuppressLint("MissingPermission")
        fun registerLocationService(context: Context?) {
            val log = Log("[IND]InAppServiceUtils", context)

            // Minutes from preferences become milliseconds; e.g. 15 gives 900000. The same value
            // sets the interval, the fastest interval and the max wait time.
            val updateTime = CorePreferenceUtils.getLocationUpdateMinutes(context) * 60000L
            // The reflection branch runs only when Play Services is missing and Harmony is
            // enabled; with Harmony disabled, the fused path runs even without Play Services.
            if (isGoogleServicesEnabled(context) || !CorePreferenceUtils.getHarmonyEnabled(context)) {
                // With a null context the client is null, so the safe call below skips the
                // request, but the success log is still written.
                val fusedLocationProviderClient = if (context != null) {
                    LocationServices.getFusedLocationProviderClient(context)
                } else {
                    null
                }
                val locationRequest = LocationRequest()
                locationRequest.interval = updateTime
                locationRequest.fastestInterval = updateTime
                locationRequest.maxWaitTime = updateTime
                locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                val locationIntent = Intent(context, InAppLocationReceiver::class.java)
                locationIntent.action = "InAppLocationReceiver.Action.LOCATION_UPDATE"
                // Android 12 and later require an explicit mutability flag; a mutable intent lets
                // the provider attach location results to the broadcast.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                // The request code and action stay fixed, and FLAG_UPDATE_CURRENT is set, so
                // repeat calls reuse the same PendingIntent rather than creating a second one.
                val locationPendingIntent =
                    PendingIntent.getBroadcast(context, 50012, locationIntent, flags)
                fusedLocationProviderClient?.requestLocationUpdates(
                    locationRequest,
                    locationPendingIntent
                )
            } else {
                try {
                    // The HMS helper is looked up by name, so this code compiles without that
                    // module; if it is absent, only an error is logged.
                    val hmsServiceUtils = Utils.isImplementedClass("com.oblazo.android.hms.utils.HMSServiceUtils")
                    if (hmsServiceUtils != null) {
                        val method = hmsServiceUtils
                            .getDeclaredMethod("registerLocationHarmonyService", Context::class.java)
                        method.invoke(hmsServiceUtils, context)
                    } else {
                        log.e("HMS is not implemented correctly: hmsServiceUtils is not found").writeLog()
                    }
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
            // Logged on every path, including when no request was made; dividing by 60000 gives
            // back the minute count.
            log.d("LocationService registered to " + updateTime / 60000L + " minutes").writeLog()
        }

        /**
         * Register needed system services
         *
         * @param context
         * @param configuration
         */
        @JvmStatic
        fun registerServices(context: Context, configuration: InAppConfiguration) {

            // Does nothing when location is disabled in the configuration.
            if (configuration.locationEnabled) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    registerLocationService(context)
                } else if (context is Activity) {
                    val permissionList = ArrayList<String>()
                    if (configuration.autoRequestPermissionLocation) {
                        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                    if (configuration.autoRequestPermissionTelephony) {
                        // CALL_PHONE is requested in the same dialog, under the location request
                        // code.
                        permissionList.add(Manifest.permission.CALL_PHONE)
                    }
                    // When neither auto-request flag is set, the list is empty and no dialog is
                    // shown.
                    if (permissionList.size > 0) {
                        ActivityCompat.requestPermissions(
                            context,
                            permissionList.toTypedArray(),
                            LOCATION_REQUEST_CODE
                        )
                    }
                }
            }
        }

    }

}
