/*
 * Background work that handles location update intents: it takes the last location from the
 * LocationResult, measures its distance from the latitude and longitude stored in preferences, and
 * stores the new position only when it has moved at least the configured threshold. Any exception
 * is printed and swallowed, so the work always completes.
 */
package com.oblazo.android.inapp.services

import android.content.Context
import android.content.Intent
import android.location.Location

import androidx.core.app.JobIntentService

import com.google.android.gms.location.LocationResult
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.Log

class InAppLocationService:JobIntentService(){

    /**
     * Stores the received location when it is at least the configured distance
     * (100 by default) away from the stored one.
     *
     * @param intent intent with the received action
     *
     */
    override fun onHandleWork(intent: Intent) {
        try {

            val context: Context? = applicationContext
            val log = Log("LocationService", context)

            // Other actions skip straight to the preference read at the end.
            if ("LocationService.Action.LOCATION_UPDATE" == intent.action) {

                val result = LocationResult.extractResult(intent)

                if (result != null) {
                    // A stored distance of 0 means unset, so the threshold is 100; a stored 250
                    // makes it 250.
                    var distance = 100
                    if (CorePreferenceUtils.getLocationDistance(context) != 0) {
                        distance = CorePreferenceUtils.getLocationDistance(context)
                    }

                    val locationPrevious = Location("")
                    // Preferences hold coordinates as floats; they are widened to double for the
                    // comparison.
                    locationPrevious.latitude = CorePreferenceUtils.getLocationLatitude(context).toDouble()
                    locationPrevious.longitude = CorePreferenceUtils.getLocationLongitude(context).toDouble()

                    val location = result.lastLocation
                    if (location != null) {
                        // distanceTo returns metres: with a threshold of 100, a move of 120 is
                        // saved and a move of 80 is only logged.
                        val distanceGot = location.distanceTo(locationPrevious)
                        if (distanceGot >= distance) {
                            log.d("Latitude: " + location.latitude
                                    + " Longitude: " + location.longitude).writeLog()

                            // Saving as Float keeps about seven significant digits of each
                            // coordinate.
                            CorePreferenceUtils.setLocationLatitude(context, location.latitude.toFloat())
                            CorePreferenceUtils.setLocationLongitude(context, location.longitude.toFloat())
                        } else {
                            log.d("Location change is not significant")
                        }
                    }

                }
            }

            CorePreferenceUtils.getLocationEnabled(context)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object
}
