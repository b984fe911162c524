/*
 * Handles location-update broadcasts, but only once the stored app key validates and a device ID
 * exists. With Harmony enabled, the intent is passed to an HMS helper class found by name.
 * Otherwise the latest fused location is compared with the stored coordinates against a distance
 * threshold. The result is logged, and the new coordinates are always saved.
 */
package com.oblazo.android.inapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.LocationResult
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.CoreValidations
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.commons.utils.Utils
import java.lang.reflect.InvocationTargetException

/**
 * [InAppLocationReceiver]. Receives location updates from the Fused Location provider
 * (or from HMS when Harmony is enabled) and stores the last known location.
 */
class InAppLocationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val log = Log("InAppLocationReceiver", context)
        if (intent != null && CoreValidations.isValidated(CorePreferenceUtils.getAppKey(context)) && CorePreferenceUtils.getDeviceId(context) != null) {
            if (Action.LOCATION_UPDATE == intent.action) {
                if (CorePreferenceUtils.getHarmonyEnabled(context)) {
                    try {
                        // The class is looked up by name, so the HMS module can be absent; a null
                        // result means it was not found and is only logged.
                        val hmsUtils = Utils.isImplementedClass("com.oblazo.android.hms.utils.HMSServiceUtils")
                        if (hmsUtils != null) {
                            hmsUtils.getDeclaredMethod("locationHarmony", Context::class.java, Intent::class.java, Boolean::class.java).invoke(hmsUtils, context, intent, true)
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
                } else {
                    val result = LocationResult.extractResult(intent)
                    if (result != null) {
                        // A stored distance of 0 means no threshold was set, so 100 metres is
                        // used; a stored 250 is used as is.
                        val locationDistance = if (CorePreferenceUtils.getLocationDistance(context) == 0) {
                            100
                        } else {
                            CorePreferenceUtils.getLocationDistance(context)
                        }
                        // Only its coordinates matter here, since they are the reference point for
                        // distanceTo.
                        val initialLocation = Location("")
                        initialLocation.latitude = CorePreferenceUtils.getLocationLatitude(context).toDouble()
                        initialLocation.longitude = CorePreferenceUtils.getLocationLongitude(context).toDouble()
                        // If the result has no last location, nothing is logged or stored.
                        // Example: a fix 150 m from the stored point with a 100 m threshold logs
                        // the coordinates.
                        result.lastLocation?.let { location ->
                            if (location.distanceTo(initialLocation) >= locationDistance) {
                                log.d("Latitude: " + location.latitude + " Longitude: " + location.longitude).writeLog()
                            } else {
                                log.d("Location change is not significant").writeLog()
                            }
                            // Coordinates are saved whether or not the move was significant, so
                            // the reference point follows every update and small moves never add
                            // up to the threshold.
                            CorePreferenceUtils.setLocationLatitude(context, location.latitude.toFloat())
                            CorePreferenceUtils.setLocationLongitude(context, location.longitude.toFloat())
                        }
                    }
                }
            }
        }
    }

    object Action {
        /**
         * Declare here the actions you want this BroadcastReceiver to register
         */
        private const val BASE_TAG = "InAppLocationReceiver.Action."
        /**
         * onReceive compares this value with the intent action and ignores every other action.
         */
        const val LOCATION_UPDATE = BASE_TAG + "LOCATION_UPDATE"
    }

    companion object
}
