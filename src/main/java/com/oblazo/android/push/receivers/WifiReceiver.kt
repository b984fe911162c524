/*
 * On each broadcast it looks up the WifiManager from the application context and, depending on the
 * EXTRA_RESULTS_UPDATED flag, runs either the success or the failure handler, each of which reads
 * the scan results only when a manager was found.
 */
package com.oblazo.android.push.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

class WifiReceiver : BroadcastReceiver() {

    private var wifiManager: WifiManager? = null

    private fun scanFailure() {

        if (wifiManager != null) {
            val results = wifiManager!!.scanResults
        }
    }

    private fun scanSuccess() {
        if (wifiManager != null) {
            val results = wifiManager!!.scanResults
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        wifiManager = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // A null intent or missing extra gives null or false, and both lead to scanFailure.
        val success = intent?.getBooleanExtra(
            WifiManager.EXTRA_RESULTS_UPDATED, false)
        if (success == true) {
            scanSuccess()
        } else {
            scanFailure()
        }
    }
}
