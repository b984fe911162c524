package com.oblazo.android.push.receivers

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.oblazo.android.push.services.WifiStatusService

/**
 * Wakes on the network alarm set by the push module and schedules [WifiStatusService], which
 * records the Wi-Fi state and sets the next alarm.
 */
class WifiWakeLockReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != ACTION_NETWORK_ALARM) return
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler ?: return
        val job = JobInfo.Builder(JOB_ID, ComponentName(context, WifiStatusService::class.java))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .build()
        scheduler.schedule(job)
    }

    companion object {
        const val ACTION_NETWORK_ALARM = "com.oblazo.android.push.ACTION_NETWORK_ALARM"
        private const val JOB_ID = 50013
    }
}
