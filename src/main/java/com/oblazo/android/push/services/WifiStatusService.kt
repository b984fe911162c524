/*
 * Records the current Wi-Fi SSID and supplicant state through WifiUtils.setWifiRequest, and arms a
 * one-shot alarm to WifiWakeLockReceiver for the next check. It does anything only when network
 * events and the Wi-Fi filter are enabled and the update interval is above zero. On Android S and
 * later it registers a network callback and keeps the job running until the first capabilities
 * report arrives. That report records the state, unregisters the callback, clears networkCallback
 * and finishes the job. Older versions read WifiManager.connectionInfo at once. networkCallback is
 * the state shared by onStartJob's return value, the callback itself and onStopJob.
 */
package com.oblazo.android.push.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import com.oblazo.android.commons.utils.IntentUtils
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.push.receivers.WifiWakeLockReceiver
import com.oblazo.android.push.utils.PushPreferenceUtils
import com.oblazo.android.push.utils.WifiUtils

class WifiStatusService : JobService() {

    /**
     * Set only on the pre-S path.
     */
    private var wifiManager: WifiManager? = null

    /** The Wi-Fi callback this run registered, released once it has reported or when the job is stopped. */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private fun registerWifiAlarmService(context: Context) {
        val log = Log("WifiStatusService", context)
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, WifiWakeLockReceiver::class.java).apply {
            action = WifiWakeLockReceiver.ACTION_NETWORK_ALARM
        }
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // set replaces any earlier pending alarm instead of adding another.
        val alarmIntent: PendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                IntentUtils.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
            )
        try {
            log.d("WiFi Status Service->registerWifiAlarmService")
            // The delay is minutes times 60000 ms; 15 minutes gives 900000 ms from now. RTC_WAKEUP
            // wakes the device, and set is inexact, so delivery may come later.
            alarmMgr.set(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + (PushPreferenceUtils.getNetworkUpdateMinutes(context) * 60000),
                alarmIntent
            )
        } catch (ex: NullPointerException) {
            log.e(ex.toString())
        }
    }

    override fun onStartJob(jobParams: JobParameters): Boolean {

        val context: Context = applicationContext
        // If any condition fails, no state is recorded, no alarm is armed and the job reports
        // itself finished.
        if (PushPreferenceUtils.getNetworkEventsEnabled(context) &&
            PushPreferenceUtils.getWifiFilterEnabled(context) &&
            PushPreferenceUtils.getNetworkUpdateMinutes(context) > 0
        ) {

            // FLAG_INCLUDE_LOCATION_INFO is needed on S and later for the WifiInfo in the callback
            // to carry the real SSID rather than a redacted one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    val networkRequest = NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build()
                    val connectivityManager =
                        context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
                    val callback = object : ConnectivityManager.NetworkCallback(
                        ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO
                    ) {
                        override fun onCapabilitiesChanged(
                            network: Network,
                            networkCapabilities: NetworkCapabilities
                        ) {
                            try {
                                super.onCapabilitiesChanged(network, networkCapabilities)
                                // If transportInfo is null or not a WifiInfo, the cast throws; the
                                // catch prints it and the callback is still unregistered below.
                                val wifiInfo: WifiInfo =
                                    networkCapabilities.transportInfo as WifiInfo
                                wifiInfo.ssid?.let {
                                    // Android reports SSIDs wrapped in double quotes, so
                                    // "\"Home\"" is stored as Home.
                                    val ssid = it.replace("\"", "")
                                    WifiUtils.setWifiRequest(
                                        context,
                                        ssid,
                                        wifiInfo.supplicantState
                                    )
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            // The Wi-Fi state is recorded, so the run is done and its callback goes.
                            connectivityManager.unregisterNetworkCallback(this)
                            networkCallback = null
                            // false tells JobScheduler this run needs no rescheduling.
                            jobFinished(jobParams, false)
                        }
                    }
                    // The alarm is armed right after registration, without waiting for the
                    // callback to report.
                    connectivityManager.registerNetworkCallback(networkRequest, callback)
                    networkCallback = callback
                    registerWifiAlarmService(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    wifiManager =
                        context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    wifiManager?.let {
                        // On this path the alarm is armed whether or not an SSID was available.
                        if (it.connectionInfo.ssid != null) {
                            val ssid =
                                it.connectionInfo.ssid
                                    .replace("\"", "")
                            WifiUtils.setWifiRequest(
                                context,
                                ssid,
                                it.connectionInfo.supplicantState
                            )
                        }
                        registerWifiAlarmService(context)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        // The job is still running after this method returns only while its Wi-Fi callback waits
        // to report; otherwise its work is done here.
        return networkCallback != null
    }

    override fun onStopJob(jobParams: JobParameters): Boolean {
        // The run's callback goes with it; the rescheduled run registers its own, so callbacks do
        // not pile up until registering fails.
        networkCallback?.let {
            applicationContext.getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(it)
            networkCallback = null
        }
        // true asks JobScheduler to reschedule the stopped job under its backoff policy.
        return true
    }

}
