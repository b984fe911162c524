package com.oblazo.android.push.utils

import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.LocationResult
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.commons.utils.Utils
import com.oblazo.android.push.api.Client
import com.oblazo.android.push.api.requests.EventRequest
import java.lang.reflect.InvocationTargetException

/**
 * Utility class for handling location-related operations in push notification context.
 *
 * This class provides methods for processing location updates from various sources
 * and sending significant location changes to the server.
 */
class LocationUtils {
    companion object {
        /**
         * Method that performs when receiving a location.
         *
         * @param context the context
         * @param intent  the intent
         */
        @JvmStatic
        fun actionLocationUpdate(context: Context, intent: Intent) {
            val log = Log("$TAG.LocationUpdate", context)

            //First case: Harmony Enabled
            if (CorePreferenceUtils.getHarmonyEnabled(context)) {
                try {
                    val classHMSServiceUtils =
                        Utils.isImplementedClass("com.oblazo.android.hms.utils.HMSServiceUtils")
                    if (classHMSServiceUtils != null) {
                        val method = classHMSServiceUtils.getDeclaredMethod(
                            "locationHarmony",
                            Context::class.java, Intent::class.java, Boolean::class.javaPrimitiveType
                        )
                        method.invoke(classHMSServiceUtils, context, intent, false)
                    } else {
                        log.e("HMS is not implemented correctly: hmsServiceUtils is not found")
                            .writeLog()
                    }
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
            //Second case: GMS Enabled
            else {
                // extractResult gives null when the intent carries no location result, and then
                // nothing is sent or stored.
                val result = LocationResult.extractResult(intent)
                if (result != null) {
                    // A stored distance of 0 counts as unset and falls back to 100 metres, since
                    // distanceTo measures in metres. A stored 250 gives 250, and a stored 0 gives
                    // 100.
                    val distanceChanged: Int =
                        if (CorePreferenceUtils.getLocationDistance(context) != 0) CorePreferenceUtils.getLocationDistance(context) else 100
                    val savedLocation = Location("")
                    savedLocation.latitude = CorePreferenceUtils.getLocationLatitude(context).toDouble()
                    savedLocation.longitude = CorePreferenceUtils.getLocationLongitude(context).toDouble()
                    val lastLocation = result.lastLocation
                    if (lastLocation != null) {
                        // A move of exactly the threshold is sent, because the comparison includes
                        // equality.
                        if (lastLocation.distanceTo(savedLocation) >= distanceChanged) {
                            log.d(
                                "Latitude: " + lastLocation.latitude + " Longitude: " + lastLocation.longitude
                            ).writeLog()
                            val eventRequest = EventRequest(context)
                            eventRequest.setLocation(lastLocation.latitude, lastLocation.longitude)
                            Client.postEventLocation(eventRequest)
                            // The saved point moves only when a fix is sent, so small moves add up
                            // against the last point sent until they reach the threshold.
                            CorePreferenceUtils.setLocationLatitude(context, lastLocation.latitude.toFloat())
                            CorePreferenceUtils.setLocationLongitude(context, lastLocation.longitude.toFloat())
                        } else {
                            log.d("Location change is not significant").writeLog()
                        }
                    }
                }
            }
        }

        /**
         * Method that performs when receiving a location from a worker.
         *
         * @param context  the context
         * @param location the received location
         */
        fun actionWorkerLocationUpdate(context: Context, location: Location?) {
            val log = Log("$TAG.WorkerLocationUpdate", context)
            // Same threshold rule as the intent path: 0 means the 100 metre default.
            val distanceChanged: Int =
                if (CorePreferenceUtils.getLocationDistance(context) != 0) CorePreferenceUtils.getLocationDistance(context) else 100
            val savedLocation = Location("")
            savedLocation.latitude = CorePreferenceUtils.getLocationLatitude(context).toDouble()
            savedLocation.longitude = CorePreferenceUtils.getLocationLongitude(context).toDouble()
            // A null location sends nothing and leaves the saved point unchanged; so does a fix
            // below the threshold.
            if (location != null) {
                if (location.distanceTo(savedLocation) >= distanceChanged) {
                    log.d("Latitude: " + location.latitude + " Longitude: " + location.longitude)
                        .writeLog()
                    val eventRequest = EventRequest(context)
                    eventRequest.setLocation(location.latitude, location.longitude)
                    Client.postEventLocation(eventRequest)
                    CorePreferenceUtils.setLocationLatitude(context, location.latitude.toFloat())
                    CorePreferenceUtils.setLocationLongitude(context, location.longitude.toFloat())
                } else {
                    log.d("Location change is not significant").writeLog()
                }
            }
        }

        /**
         * Variable that help print the logs
         *
         * The variable is the tag of this class that help
         * recognize the place where the log was printed
         *
         */
        private const val TAG = "[IND]LocationUtils"
    }
}
