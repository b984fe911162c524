/*
 * Holds one circular geofence (id, center, radius) and a bit mask of transitions to report; as a
 * data class it compares by all five values.
 */
package com.salesforce.marketingcloud.location

import android.annotation.SuppressLint
import androidx.annotation.IntDef

@SuppressLint("ShiftFlags")
data class GeofenceRegion @JvmOverloads constructor(
        val id: String,
        val radius: Float,
        val latitude: Double,
        val longitude: Double,
        @GeofenceTransitionFlag val transition: Int
) {
    @Retention(AnnotationRetention.SOURCE)
    annotation class GeofenceTransition

    /**
     * flag = true lets lint accept OR-ed values, e.g. ENTERED or EXITED gives 3.
     */
    @IntDef(flag = true, value = [GeofenceRegion.TRANSITION_ENTERED, GeofenceRegion.TRANSITION_EXITED, GeofenceRegion.TRANSITION_DWELL])
    @Retention(AnnotationRetention.SOURCE)
    annotation class GeofenceTransitionFlag

    /**
     * Each value is a distinct power of two, so each has its own bit.
     */
    companion object {

        @GeofenceTransition
        const val TRANSITION_ENTERED = 1
        @GeofenceTransition
        const val TRANSITION_EXITED = 2
        @GeofenceTransition
        const val TRANSITION_DWELL = 4
    }

}
