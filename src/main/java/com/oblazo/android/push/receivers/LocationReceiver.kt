package com.oblazo.android.push.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.oblazo.android.push.services.LocationService

/**
 * Receives the location updates requested by ServiceUtils.registerLocationService and hands the
 * location result to [LocationService], which sends it when the move is significant.
 */
class LocationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != ACTION_LOCATION_UPDATE) return
        val serviceIntent = Intent(intent).apply {
            setClass(context, LocationService::class.java)
            action = "LocationService.Action.LOCATION_UPDATE"
        }
        try {
            context.startService(serviceIntent)
        } catch (e: IllegalStateException) {
            // background start not allowed: this update is dropped, the next one comes
            e.printStackTrace()
        }
    }

    companion object {
        const val ACTION_LOCATION_UPDATE = "[IND]LocationReceiver.Action.LOCATION_UPDATE"
    }
}
